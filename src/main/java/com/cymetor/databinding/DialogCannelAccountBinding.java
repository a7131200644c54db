package com.cymetor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout dialog_cannel_account.xml: the views the code reads and the layout's variables.
 * DialogCannelAccountBindingImpl finds the views and binds the variables.
 */
public abstract class DialogCannelAccountBinding extends ViewDataBinding {
  /**
   * textContent is exposed for callers to fill. This binding never sets its text.
   */
  public final TextView textContent;
  public final Button cancel;
  public final Button confirm;

  /**
   * Holds the last listener set, or null. Only cancel and confirm receive it.
   */
  protected View.OnClickListener mClickListener;

  protected DialogCannelAccountBinding(DataBindingComponent bindingComponent, View root,
      TextView textContent,
      Button cancel,
      Button confirm) {
    super(bindingComponent, root);
    this.textContent = textContent;
    this.cancel = cancel;
    this.confirm = confirm;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
