/*
 * Holds the detail screen's binding: four views, handed in already found by the subclass, sit in
 * final public fields, next to two layout variables, a click listener and a details entity. The
 * setters are abstract so the subclass can record which variable changed and schedule a rebind.
 * The getters just return the stored field.
 */
package com.cymetor.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.common.viewmodel.entities.CommonDetailsEntity;

/**
 * Binding of layout activity_common_detail.xml: the views the code reads and the layout's variables.
 * ActivityCommonDetailBindingImpl finds the views and binds the variables.
 */
public abstract class ActivityCommonDetailBinding extends ViewDataBinding {
  public final TextView title;
  public final TextView priceView;
  public final WebView webView;
  public final TextView gotoReport;

  /**
   * Protected so the subclass setters can write them; both stay null until their setter runs.
   */
  protected View.OnClickListener mClickListener;
  protected CommonDetailsEntity mDetails;

  protected ActivityCommonDetailBinding(DataBindingComponent bindingComponent, View root,
      TextView title,
      TextView priceView,
      WebView webView,
      TextView gotoReport) {
    super(bindingComponent, root);
    this.title = title;
    this.priceView = priceView;
    this.webView = webView;
    this.gotoReport = gotoReport;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setDetails(CommonDetailsEntity details);

  public CommonDetailsEntity getDetails() {
    return mDetails;
  }
}
