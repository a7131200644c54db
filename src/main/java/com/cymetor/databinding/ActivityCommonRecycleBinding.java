package com.cymetor.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_common_recycle.xml: the views the code reads and the layout's variables.
 * ActivityCommonRecycleBindingImpl finds the views and binds the variables.
 */
public abstract class ActivityCommonRecycleBinding extends ViewDataBinding {
  /**
   * Built with DataBindingUtil.bind on the include_title view, so that included layout needs a
   * binding of its own.
   */
  public final IncludeTitleBarBinding includeTitle;
  public final RecyclerView commonList;

  /**
   * Holds the last listener set, or null. Only the included title bar receives it.
   */
  protected View.OnClickListener mClickListener;

  protected ActivityCommonRecycleBinding(DataBindingComponent bindingComponent, View root,
      IncludeTitleBarBinding includeTitle,
      RecyclerView commonList) {
    super(bindingComponent, root);
    this.includeTitle = includeTitle;
    this.commonList = commonList;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
