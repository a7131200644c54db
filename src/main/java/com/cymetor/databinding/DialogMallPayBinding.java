package com.cymetor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout dialog_mall_pay.xml: the views the code reads and the layout's variables.
 * DialogMallPayBindingImpl finds the views and binds the variables.
 */
public abstract class DialogMallPayBinding extends ViewDataBinding {
  public final TextView close;
  /**
   * payTotal is display only. Its text is set by callers and it gets no listener.
   */
  public final TextView payTotal;
  public final TextView payType;
  public final Button confirmPay;

  /**
   * Holds the last listener set, or null. Close, payType and confirmPay receive it.
   */
  protected View.OnClickListener mClickListener;

  protected DialogMallPayBinding(DataBindingComponent bindingComponent, View root,
      TextView close,
      TextView payTotal,
      TextView payType,
      Button confirmPay) {
    super(bindingComponent, root);
    this.close = close;
    this.payTotal = payTotal;
    this.payType = payType;
    this.confirmPay = confirmPay;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
