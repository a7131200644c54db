/*
 * Holds the order item's views that callers reach directly and the order entity that the subclass
 * binds into text. The subclass constructor hands in the isPass, noPassed, confirmReceipt and
 * finished views, and executeBindings never writes them, so callers set their state themselves.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.common.viewmodel.entities.ExchangeOrderEntity;

/**
 * Binding of layout item_order.xml: the views the code reads and the layout's variables.
 * ItemOrderBindingImpl finds the views and binds the variables.
 */
public abstract class ItemOrderBinding extends ViewDataBinding {
  public final ImageView isPass;
  public final ImageView ivPhoto;
  public final TextView noPassed;
  public final Button confirmReceipt;
  public final TextView finished;

  /**
   * Written only through setOrder, so getOrder returns null until that is called.
   */
  protected ExchangeOrderEntity mOrder;

  protected ItemOrderBinding(DataBindingComponent bindingComponent, View root,
      ImageView isPass,
      ImageView ivPhoto,
      TextView noPassed,
      Button confirmReceipt,
      TextView finished) {
    super(bindingComponent, root);
    this.isPass = isPass;
    this.ivPhoto = ivPhoto;
    this.noPassed = noPassed;
    this.confirmReceipt = confirmReceipt;
    this.finished = finished;
  }

  public abstract void setOrder(ExchangeOrderEntity order);

  public ExchangeOrderEntity getOrder() {
    return mOrder;
  }
}
