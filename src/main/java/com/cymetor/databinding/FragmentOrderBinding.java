package com.cymetor.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of layout fragment_order.xml: the views the code reads and the layout's variables.
 * FragmentOrderBindingImpl finds the views and binds the variables.
 */
public abstract class FragmentOrderBinding extends ViewDataBinding {
  /**
   * This field holds the layout's root view itself, not a child found by id.
   */
  public final SmartRefreshLayout smartRefreshLayout;
  public final RecyclerView recyclerView;

  protected View.OnClickListener mClickListener;

  /**
   * Stores the views the subclass found, without checking them for null.
   */
  protected FragmentOrderBinding(DataBindingComponent bindingComponent, View root,
      SmartRefreshLayout smartRefreshLayout,
      RecyclerView recyclerView) {
    super(bindingComponent, root);
    this.smartRefreshLayout = smartRefreshLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * The implementation only stores the listener, because no view of this layout takes it.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  /**
   * Returns the last listener set, or null before any call.
   */
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
