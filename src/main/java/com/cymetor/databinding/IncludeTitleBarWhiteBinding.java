package com.cymetor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout include_title_bar_white.xml: the views the code reads and the layout's variables.
 * IncludeTitleBarWhiteBindingImpl finds the views and binds the variables.
 */
public abstract class IncludeTitleBarWhiteBinding extends ViewDataBinding {
  /**
   * This is the layout root itself, so include_title_bar_white.xml must have a LinearLayout at its
   * root.
   */
  public final LinearLayout layoutTitle;
  public final TextView textTitleTitle;

  /**
   * Last value passed to setClickListener. go_back gets it only once the pending rebind runs.
   */
  protected View.OnClickListener mClickListener;

  protected IncludeTitleBarWhiteBinding(DataBindingComponent bindingComponent, View root,
      LinearLayout layoutTitle,
      TextView textTitleTitle) {
    super(bindingComponent, root);
    this.layoutTitle = layoutTitle;
    this.textTitleTitle = textTitleTitle;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
