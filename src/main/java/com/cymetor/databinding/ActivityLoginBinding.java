package com.cymetor.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_login.xml: the views the code reads and the layout's variables.
 * ActivityLoginBindingImpl finds the views and binds the variables.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Holds the last listener set, or null. The layout exposes no views to callers.
   */
  protected View.OnClickListener mClickListener;

  protected ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
