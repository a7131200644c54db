/*
 * Forwards one click listener into the included title bar's binding. setClickListener marks bit
 * 0x1L and requests a rebind, and executeBindings hands the listener on once that bit is set.
 */
package com.cymetor.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;
import com.cymetor.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout fragment_my_order.xml, written by hand in the shape of a generated one.
 */
public class FragmentMyOrderBindingImpl extends FragmentMyOrderBinding {
  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L clickListener.
   */
  private long mDirtyFlags;

  public FragmentMyOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The title bar gets its own binding object from DataBindingUtil.bind on the included root
    // view, not a raw view reference.
    super(bindingComponent, root,
        (IncludeTitleBarBinding) DataBindingUtil.bind(root.findViewById(R.id.include_title)),
        (TabLayout) root.findViewById(R.id.tab_layout),
        (ViewPager2) root.findViewById(R.id.view_pager_id));
    // Starting dirty makes the first pass send the listener to the title bar; it is null until
    // setClickListener runs.
    mDirtyFlags = 0x1L;
    requestRebind();
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    mDirtyFlags |= 0x1L;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = mDirtyFlags;
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      View.OnClickListener clickListener = mClickListener;
      this.includeTitle.setClickListener(clickListener);
    }
  }
}
