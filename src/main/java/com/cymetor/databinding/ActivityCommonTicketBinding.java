/*
 * Holds the ticket list screen's binding: the included white title bar's own binding, a
 * pull-to-refresh layout and a list sit in final fields. It also stores one click listener, which
 * the subclass passes on to the title bar.
 */
package com.cymetor.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of layout activity_common_ticket.xml: the views the code reads and the layout's variables.
 * ActivityCommonTicketBindingImpl finds the views and binds the variables.
 */
public abstract class ActivityCommonTicketBinding extends ViewDataBinding {
  /**
   * A binding, not a view, so callers reach the title bar's views through it.
   */
  public final IncludeTitleBarWhiteBinding includeTitle;
  public final SmartRefreshLayout smartRefreshLayout;
  public final RecyclerView recyclerView;

  protected View.OnClickListener mClickListener;

  protected ActivityCommonTicketBinding(DataBindingComponent bindingComponent, View root,
      IncludeTitleBarWhiteBinding includeTitle,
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
