/*
 * Shows a ticket entity as an image, name, content text and unit price, in views found under the
 * item root. setCommonEntity stores the entity, marks dirty bit 0x1L and schedules executeBindings
 * through requestRebind. The constructor marks the bit as well, so one pass runs before any entity
 * is set. The image URL goes to DataBindingAdapterKt.loadImageForUrl, and the texts go straight to
 * setText.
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
 * Binding of layout item_ticket.xml, written by hand in the shape of a generated one.
 */
public class ItemTicketBindingImpl extends ItemTicketBinding {
  private final ImageView imgTicket;
  private final TextView textTicketName;
  private final TextView textTicketContent;
  private final TextView textTicketPrice;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L commonEntity.
   */
  private long mDirtyFlags;

  public ItemTicketBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    this.imgTicket = (ImageView) root.findViewById(R.id.img_ticket);
    this.textTicketName = (TextView) root.findViewById(R.id.text_ticket_name);
    this.textTicketContent = (TextView) root.findViewById(R.id.text_ticket_content);
    this.textTicketPrice = (TextView) root.findViewById(R.id.text_ticket_price);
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
    // Reset before the entity is read, so a setCommonEntity made during binding sets the bit again
    // and is bound on the next pass.
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      CommonTicketEntity commonEntity = mCommonEntity;
      Object imgTicketValue = null;
      if (commonEntity != null) {
        imgTicketValue = commonEntity.getImg();
      }
      // Called even when the entity or its img is null, in which case null is passed to the
      // loader.
      DataBindingAdapterKt.loadImageForUrl(this.imgTicket, (String) imgTicketValue);
      Object textTicketNameValue = null;
      if (commonEntity != null) {
        textTicketNameValue = commonEntity.getName();
      }
      this.textTicketName.setText(textTicketNameValue != null ? String.valueOf(textTicketNameValue) : null);
      Object textTicketContentValue = null;
      if (commonEntity != null) {
        textTicketContentValue = commonEntity.getContent();
      }
      this.textTicketContent.setText(textTicketContentValue != null ? String.valueOf(textTicketContentValue) : null);
      Object textTicketPriceValue = null;
      if (commonEntity != null) {
        textTicketPriceValue = commonEntity.getU_price();
      }
      // A price of 35 becomes ￥35; with a null price the view is emptied rather than left showing
      // the sign.
      this.textTicketPrice.setText(textTicketPriceValue != null ? "￥" + textTicketPriceValue : null);
    }
  }
}
