/*
 * Holds three views handed in by a subclass constructor and one click-listener variable. The
 * setter is abstract, so storing the listener and applying it to views is the subclass's job; the
 * getter only returns the stored field, which is null until set.
 */
package com.cymetor.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout fragment_my_order.xml: the views the code reads and the layout's variables.
 * FragmentMyOrderBindingImpl finds the views and binds the variables.
 */
public abstract class FragmentMyOrderBinding extends ViewDataBinding {
  /**
   * A binding for the included title bar rather than a plain view, so a listener reaches it
   * through that binding's own setter.
   */
  public final IncludeTitleBarBinding includeTitle;
  public final TabLayout tabLayout;
  public final ViewPager2 viewPagerId;

  protected View.OnClickListener mClickListener;

  protected FragmentMyOrderBinding(DataBindingComponent bindingComponent, View root,
      IncludeTitleBarBinding includeTitle,
      TabLayout tabLayout,
      ViewPager2 viewPagerId) {
    super(bindingComponent, root);
    this.includeTitle = includeTitle;
    this.tabLayout = tabLayout;
    this.viewPagerId = viewPagerId;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
