/*
 * Binds one bill row. The base class keeps the time view, while this class finds the type and
 * price texts and fills them from the bill entity. The constructor and setBill each set the single
 * dirty bit and request a rebind. executeBindings then copies the bill's type and price into the
 * two texts.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.common.viewmodel.entities.BillEntity;
import com.cymetor.R;

/**
 * Binding of layout item_bill.xml, written by hand in the shape of a generated one.
 */
public class ItemBillBindingImpl extends ItemBillBinding {
  private final TextView textBillOtype;
  private final TextView textBillPrice;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L bill.
   */
  private long mDirtyFlags;

  public ItemBillBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (TextView) root.findViewById(R.id.time));
    this.textBillOtype = (TextView) root.findViewById(R.id.text_bill_otype);
    this.textBillPrice = (TextView) root.findViewById(R.id.text_bill_price);
    mDirtyFlags = 0x1L;
    requestRebind();
  }

  @Override
  public void setBill(BillEntity bill) {
    this.mBill = bill;
    mDirtyFlags |= 0x1L;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = mDirtyFlags;
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      BillEntity bill = mBill;
      Object textBillOtypeValue = null;
      if (bill != null) {
        textBillOtypeValue = bill.getOtype();
      }
      // String.valueOf turns each value into text; a null bill or null value passes null, so the
      // view is empty rather than showing the word null.
      this.textBillOtype.setText(textBillOtypeValue != null ? String.valueOf(textBillOtypeValue) : null);
      Object textBillPriceValue = null;
      if (bill != null) {
        textBillPriceValue = bill.getPrice();
      }
      this.textBillPrice.setText(textBillPriceValue != null ? String.valueOf(textBillPriceValue) : null);
    }
  }
}
