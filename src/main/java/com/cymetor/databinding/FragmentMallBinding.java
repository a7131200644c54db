package com.cymetor.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout fragment_mall.xml: the views the code reads and the layout's variables.
 * FragmentMallBindingImpl finds the views and binds the variables.
 */
public abstract class FragmentMallBinding extends ViewDataBinding {
  public final TextView title;
  /**
   * The tabs and pager are exposed for the caller to wire together; the binding sets nothing on
   * them.
   */
  public final TabLayout tabLayout;
  public final ViewPager2 viewPager2;

  /**
   * Only stored for getClickListener; no view here receives it.
   */
  protected View.OnClickListener mClickListener;

  protected FragmentMallBinding(DataBindingComponent bindingComponent, View root,
      TextView title,
      TabLayout tabLayout,
      ViewPager2 viewPager2) {
    super(bindingComponent, root);
    this.title = title;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
