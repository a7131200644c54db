/*
 * Binds one hotel list row from a ticket entity. The base class keeps jiage, and this class finds
 * the image, name and detail views. executeBindings fills all three after the constructor or
 * setCommonEntity sets the dirty bit and requests a rebind. The image goes through the shared
 * loadImageForUrl helper, and the two texts are set directly.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.common.extension.DataBindingAdapterKt;
import com.common.viewmodel.entities.CommonTicketEntity;
import com.cymetor.R;

/**
 * Binding of layout item_hotel_list.xml, written by hand in the shape of a generated one.
 */
public class ItemHotelListBindingImpl extends ItemHotelListBinding {
  private final ImageView imgHotel;
  private final TextView textHotelName;
  private final TextView textHotelContent;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L commonEntity.
   */
  private long mDirtyFlags;

  public ItemHotelListBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (TextView) root.findViewById(R.id.jiage));
    this.imgHotel = (ImageView) root.findViewById(R.id.img_hotel);
    this.textHotelName = (TextView) root.findViewById(R.id.text_hotel_name);
    this.textHotelContent = (TextView) root.findViewById(R.id.text_hotel_content);
    mDirtyFlags = 0x1L;
    requestRebind();
  }

  @Override
  public void setCommonEntity(CommonTicketEntity commonEntity) {
    this.mCommonEntity = commonEntity;
    mDirtyFlags |= 0x1L;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = mDirtyFlags;
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      CommonTicketEntity commonEntity = mCommonEntity;
      Object imgHotelValue = null;
      if (commonEntity != null) {
        imgHotelValue = commonEntity.getImg();
      }
      // The URL is passed on even when it is null, as it is when no entity is set, so the helper
      // decides what the image shows in that case.
      DataBindingAdapterKt.loadImageForUrl(this.imgHotel, (String) imgHotelValue);
      Object textHotelNameValue = null;
      if (commonEntity != null) {
        textHotelNameValue = commonEntity.getName();
      }
      // A null name or null detail clears its view rather than printing null.
      this.textHotelName.setText(textHotelNameValue != null ? String.valueOf(textHotelNameValue) : null);
      Object textHotelContentValue = null;
      if (commonEntity != null) {
        textHotelContentValue = commonEntity.getDetail();
      }
      this.textHotelContent.setText(textHotelContentValue != null ? String.valueOf(textHotelContentValue) : null);
    }
  }
}
