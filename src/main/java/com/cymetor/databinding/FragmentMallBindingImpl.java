package com.cymetor.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.cymetor.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout fragment_mall.xml, written by hand in the shape of a generated one.
 */
public class FragmentMallBindingImpl extends FragmentMallBinding {
  public FragmentMallBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (TextView) root.findViewById(R.id.title),
        (TabLayout) root.findViewById(R.id.tab_layout),
        (ViewPager2) root.findViewById(R.id.view_pager2));
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    // Stores only: no view takes the listener, so there are no dirty flags to set and nothing to
    // rebind.
    this.mClickListener = clickListener;
  }

  @Override
  protected void executeBindings() {
    // no view of this layout shows a variable or takes the click listener
  }
}
