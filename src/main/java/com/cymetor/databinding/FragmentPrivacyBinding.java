package com.cymetor.databinding;

import android.view.View;
import android.webkit.WebView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_privacy.xml: the views the code reads and the layout's variables.
 * FragmentPrivacyBindingImpl finds the views and binds the variables.
 */
public abstract class FragmentPrivacyBinding extends ViewDataBinding {
  /**
   * This is the binding of the included title bar. Its clicks are wired through its own
   * setClickListener.
   */
  public final IncludeTitleBarBinding includeTitle;
  public final WebView webView;

  protected View.OnClickListener mClickListener;

  /**
   * Stores the views the subclass found, without checking them for null.
   */
  protected FragmentPrivacyBinding(DataBindingComponent bindingComponent, View root,
      IncludeTitleBarBinding includeTitle,
      WebView webView) {
    super(bindingComponent, root);
    this.includeTitle = includeTitle;
    this.webView = webView;
  }

  /**
   * Implementations mark a dirty bit so the next pass hands the listener to the title bar.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  /**
   * Returns the last listener set, or null before any call.
   */
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
