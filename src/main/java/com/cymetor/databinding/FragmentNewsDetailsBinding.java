package com.cymetor.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_news_details.xml: the views the code reads and the layout's variables.
 * FragmentNewsDetailsBindingImpl finds the views and binds the variables.
 */
public abstract class FragmentNewsDetailsBinding extends ViewDataBinding {
  /**
   * These are the title row views exposed to callers. The back button stays private in the
   * subclass.
   */
  public final LinearLayout layoutTitle;
  public final TextView textTitleTitle;
  public final WebView webView;

  protected View.OnClickListener mClickListener;

  /**
   * Stores the views the subclass found, without checking them for null.
   */
  protected FragmentNewsDetailsBinding(DataBindingComponent bindingComponent, View root,
      LinearLayout layoutTitle,
      TextView textTitleTitle,
      WebView webView) {
    super(bindingComponent, root);
    this.layoutTitle = layoutTitle;
    this.textTitleTitle = textTitleTitle;
    this.webView = webView;
  }

  /**
   * Implementations mark a dirty bit so the next pass attaches the listener to the back and set
   * views.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  /**
   * Returns the last listener set, or null before any call.
   */
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
