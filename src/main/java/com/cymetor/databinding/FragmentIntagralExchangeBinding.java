/*
 * Declares the view handles of a layout with an included title bar and two lists, plus one
 * click-listener variable. A subclass finds the views, and the protected constructor stores each
 * one in a final field. setClickListener is left to the subclass, and getClickListener returns the
 * last stored listener.
 */
package com.cymetor.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout fragment_intagral_exchange.xml: the views the code reads and the layout's variables.
 * FragmentIntagralExchangeBindingImpl finds the views and binds the variables.
 */
public abstract class FragmentIntagralExchangeBinding extends ViewDataBinding {
  /**
   * Nested binding of the included title bar, through which the listener reaches the bar.
   */
  public final IncludeTitleBarBinding includeTitle;
  public final RecyclerView recyclerViewBank;
  public final RecyclerView recyclerView;

  protected View.OnClickListener mClickListener;

  protected FragmentIntagralExchangeBinding(DataBindingComponent bindingComponent, View root,
      IncludeTitleBarBinding includeTitle,
      RecyclerView recyclerViewBank,
      RecyclerView recyclerView) {
    super(bindingComponent, root);
    this.includeTitle = includeTitle;
    this.recyclerViewBank = recyclerViewBank;
    this.recyclerView = recyclerView;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
