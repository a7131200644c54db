package com.cymetor.databinding;

import android.view.View;
import android.webkit.WebView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.cymetor.R;

/**
 * Binding of layout fragment_privacy.xml, written by hand in the shape of a generated one.
 */
public class FragmentPrivacyBindingImpl extends FragmentPrivacyBinding {
  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L clickListener.
   */
  private long mDirtyFlags;

  public FragmentPrivacyBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The include's root is bound here so its listener setter can be called. The cast needs
    // include_title to produce an IncludeTitleBarBinding.
    super(bindingComponent, root,
        (IncludeTitleBarBinding) DataBindingUtil.bind(root.findViewById(R.id.include_title)),
        (WebView) root.findViewById(R.id.web_view));
    // Set so the first pass hands the still-null listener to the title bar.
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
    // Copy then clear, so a setter called during binding is kept for a later pass.
    long dirtyFlags = mDirtyFlags;
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      View.OnClickListener clickListener = mClickListener;
      // Forwarded rather than set on a view, so the title bar binding picks which of its views
      // take it.
      this.includeTitle.setClickListener(clickListener);
    }
  }
}
