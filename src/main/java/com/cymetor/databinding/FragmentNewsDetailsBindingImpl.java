/*
 * Wires one click listener to the go_back and text_set views of a news-detail page. The setter
 * flags bit 0x1L and requests a rebind. executeBindings then copies and clears the flags and, when
 * the bit is set, attaches the current listener to both views.
 */
package com.cymetor.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.cymetor.R;

/**
 * Binding of layout fragment_news_details.xml, written by hand in the shape of a generated one.
 */
public class FragmentNewsDetailsBindingImpl extends FragmentNewsDetailsBinding {
  /**
   * Found here rather than in the superclass because only executeBindings uses them.
   */
  private final TextView goBack;
  private final TextView textSet;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L clickListener.
   */
  private long mDirtyFlags;

  public FragmentNewsDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (LinearLayout) root.findViewById(R.id.layout_title),
        (TextView) root.findViewById(R.id.text_title_title),
        (WebView) root.findViewById(R.id.web_view));
    this.goBack = (TextView) root.findViewById(R.id.go_back);
    this.textSet = (TextView) root.findViewById(R.id.text_set);
    // The first pass runs with the bit already set, so both views get whatever listener exists at
    // that time, or null if none was set.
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
      this.goBack.setOnClickListener(clickListener);
      this.textSet.setOnClickListener(clickListener);
    }
  }
}
