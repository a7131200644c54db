package com.cymetor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.cymetor.R;

/**
 * Binding of layout include_title_bar_white.xml, written by hand in the shape of a generated one.
 */
public class IncludeTitleBarWhiteBindingImpl extends IncludeTitleBarWhiteBinding {
  private final TextView goBack;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L clickListener.
   */
  private long mDirtyFlags;

  public IncludeTitleBarWhiteBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Root is cast directly, so a non-LinearLayout root fails here with ClassCastException.
    super(bindingComponent, root,
        (LinearLayout) root,
        (TextView) root.findViewById(R.id.text_title_title));
    this.goBack = (TextView) root.findViewById(R.id.go_back);
    // Start dirty so go_back gets its listener on the first pass, even a null one.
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
    // Cleared before binding, so a setter called mid-pass is kept for the next one.
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      View.OnClickListener clickListener = mClickListener;
      this.goBack.setOnClickListener(clickListener);
    }
  }
}
