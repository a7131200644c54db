/*
 * Shows a ticket entity as an image, name, detail text and unit price. setCommonEntity stores the
 * entity, marks dirty bit 0x1L and schedules executeBindings with requestRebind. The constructor
 * marks the bit too, so the first pass runs before any entity arrives. The image goes through
 * DataBindingAdapterKt.loadImageForUrl with the entity's img value, and the texts are set
 * directly.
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
 * Binding of layout item_plane_tickets.xml, written by hand in the shape of a generated one.
 */
public class ItemPlaneTicketsBindingImpl extends ItemPlaneTicketsBinding {
  private final ImageView imgPlane;
  private final TextView textPlaneName;
  private final TextView textPlaneContent;
  private final TextView textPlanePrice;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L commonEntity.
   */
  private long mDirtyFlags;

  public ItemPlaneTicketsBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    this.imgPlane = (ImageView) root.findViewById(R.id.img_plane);
    this.textPlaneName = (TextView) root.findViewById(R.id.text_plane_name);
    this.textPlaneContent = (TextView) root.findViewById(R.id.text_plane_content);
    this.textPlanePrice = (TextView) root.findViewById(R.id.text_plane_price);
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
    // The flags are taken and zeroed first, so a setter called during this pass gets a pass of its
    // own.
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      CommonTicketEntity commonEntity = mCommonEntity;
      Object imgPlaneValue = null;
      if (commonEntity != null) {
        imgPlaneValue = commonEntity.getImg();
      }
      // The loader is still called, with null, when there is no entity or no img.
      DataBindingAdapterKt.loadImageForUrl(this.imgPlane, (String) imgPlaneValue);
      Object textPlaneNameValue = null;
      if (commonEntity != null) {
        textPlaneNameValue = commonEntity.getName();
      }
      this.textPlaneName.setText(textPlaneNameValue != null ? String.valueOf(textPlaneNameValue) : null);
      Object textPlaneContentValue = null;
      if (commonEntity != null) {
        textPlaneContentValue = commonEntity.getDetail();
      }
      this.textPlaneContent.setText(textPlaneContentValue != null ? String.valueOf(textPlaneContentValue) : null);
      Object textPlanePriceValue = null;
      if (commonEntity != null) {
        textPlanePriceValue = commonEntity.getU_price();
      }
      // A price of 120 is shown as ￥120; a null price empties the view instead of showing the sign
      // alone.
      this.textPlanePrice.setText(textPlanePriceValue != null ? "￥" + textPlanePriceValue : null);
    }
  }
}
