/*
 * Finds the bill views under the root and forwards one click listener to the title bar, the only
 * view it binds. setClickListener records the listener, sets bit 0x1 and asks for a rebind.
 * executeBindings reads and clears the flags, then passes the listener on only if the bit was set.
 */
package com.cymetor.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.cymetor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of layout fragment_bill.xml, written by hand in the shape of a generated one.
 */
public class FragmentBillBindingImpl extends FragmentBillBinding {
  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L clickListener.
   */
  private long mDirtyFlags;

  public FragmentBillBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (IncludeTitleBarBinding) DataBindingUtil.bind(root.findViewById(R.id.include_title)),
        (SmartRefreshLayout) root.findViewById(R.id.smart_refresh_layout),
        (RecyclerView) root.findViewById(R.id.recycler_view));
    // Starts dirty so the first pass reaches the title bar even when setClickListener is never
    // called.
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
    // Zeroed here, so a pass with no setter call since the last one leaves the title bar
    // untouched.
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      View.OnClickListener clickListener = mClickListener;
      this.includeTitle.setClickListener(clickListener);
    }
  }
}
