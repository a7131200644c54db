/*
 * Declares the abstract binding for the bill layout. It exposes the title-bar child binding, a
 * SmartRefreshLayout and a RecyclerView for the fragment to fill and refresh. The click listener
 * is the sole layout variable: the subclass stores it and rebinds, and getClickListener returns
 * whatever was last stored.
 */
package com.cymetor.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of layout fragment_bill.xml: the views the code reads and the layout's variables.
 * FragmentBillBindingImpl finds the views and binds the variables.
 */
public abstract class FragmentBillBinding extends ViewDataBinding {
  public final IncludeTitleBarBinding includeTitle;
  public final SmartRefreshLayout smartRefreshLayout;
  public final RecyclerView recyclerView;

  protected View.OnClickListener mClickListener;

  protected FragmentBillBinding(DataBindingComponent bindingComponent, View root,
      IncludeTitleBarBinding includeTitle,
      SmartRefreshLayout smartRefreshLayout,
      RecyclerView recyclerView) {
    super(bindingComponent, root);
    this.includeTitle = includeTitle;
    this.smartRefreshLayout = smartRefreshLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
