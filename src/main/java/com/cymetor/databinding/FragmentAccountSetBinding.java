package com.cymetor.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_account_set.xml: the views the code reads and the layout's variables.
 * FragmentAccountSetBindingImpl finds the views and binds the variables.
 */
public abstract class FragmentAccountSetBinding extends ViewDataBinding {
  public final IncludeTitleBarBinding includeTitle;

  /**
   * Holds the last listener passed to setClickListener, null before the first call. The Impl
   * reapplies it to every clickable view when its bit is dirty.
   */
  protected View.OnClickListener mClickListener;

  protected FragmentAccountSetBinding(DataBindingComponent bindingComponent, View root,
      IncludeTitleBarBinding includeTitle) {
    super(bindingComponent, root);
    this.includeTitle = includeTitle;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
