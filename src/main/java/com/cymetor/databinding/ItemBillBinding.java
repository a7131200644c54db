package com.cymetor.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.common.viewmodel.entities.BillEntity;

/**
 * Binding of layout item_bill.xml: the views the code reads and the layout's variables.
 * ItemBillBindingImpl finds the views and binds the variables.
 */
public abstract class ItemBillBinding extends ViewDataBinding {
  /**
   * Only time is public. The otype and price views are private to the Impl and filled from bill.
   */
  public final TextView time;

  /**
   * May be null, in which case the Impl clears both texts.
   */
  protected BillEntity mBill;

  protected ItemBillBinding(DataBindingComponent bindingComponent, View root, TextView time) {
    super(bindingComponent, root);
    this.time = time;
  }

  public abstract void setBill(BillEntity bill);

  public BillEntity getBill() {
    return mBill;
  }
}
