/*
 * Binds one commodity row from a commodity entity. The photo view goes to the base class, and this
 * class finds the name and price texts. executeBindings fills both texts after the constructor or
 * setCommdity sets the dirty bit and requests a rebind.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.common.viewmodel.entities.CommdityEntity;
import com.cymetor.R;

/**
 * Binding of layout item_commodity.xml, written by hand in the shape of a generated one.
 */
public class ItemCommodityBindingImpl extends ItemCommodityBinding {
  private final TextView textCommdityName;
  private final TextView textCommdityPrice;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L commdity.
   */
  private long mDirtyFlags;

  public ItemCommodityBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (ImageView) root.findViewById(R.id.commdity_photo));
    this.textCommdityName = (TextView) root.findViewById(R.id.text_commdity_name);
    this.textCommdityPrice = (TextView) root.findViewById(R.id.text_commdity_price);
    mDirtyFlags = 0x1L;
    requestRebind();
  }

  @Override
  public void setCommdity(CommdityEntity commdity) {
    this.mCommdity = commdity;
    mDirtyFlags |= 0x1L;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = mDirtyFlags;
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      CommdityEntity commdity = mCommdity;
      Object textCommdityNameValue = null;
      if (commdity != null) {
        textCommdityNameValue = commdity.getName();
      }
      // A null entity or null name leaves the text empty instead of showing null.
      this.textCommdityName.setText(textCommdityNameValue != null ? String.valueOf(textCommdityNameValue) : null);
      Object textCommdityPriceValue = null;
      if (commdity != null) {
        textCommdityPriceValue = commdity.getU_price();
      }
      // The ￥ prefix is added by concatenation, so a unit price of 12.5 shows as ￥12.5. A null
      // price clears the text instead of showing ￥null.
      this.textCommdityPrice.setText(textCommdityPriceValue != null ? "￥" + textCommdityPriceValue : null);
    }
  }
}
