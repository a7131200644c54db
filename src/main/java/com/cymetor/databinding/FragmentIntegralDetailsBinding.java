/*
 * Declares the view handles of the integral-details layout and its two variables, a click listener
 * and an IntegralExchangeEntity. A subclass resolves the views and hands them to the protected
 * constructor, which stores each one in a final field. The abstract setters let the subclass track
 * changes, and the getters return the stored values unchanged.
 */
package com.cymetor.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.common.viewmodel.entities.IntegralExchangeEntity;

/**
 * Binding of layout fragment_integral_details.xml: the views the code reads and the layout's variables.
 * FragmentIntegralDetailsBindingImpl finds the views and binds the variables.
 */
public abstract class FragmentIntegralDetailsBinding extends ViewDataBinding {
  public final LinearLayout title;
  public final TextView textTitleTitle;
  public final ImageView hotelPhoto;
  /**
   * Exposed so callers can load content into it; nothing in the subclass writes to it.
   */
  public final WebView webView;
  public final Button buyNow;
  public final Button goDeclaration;

  protected View.OnClickListener mClickListener;
  /**
   * Entity whose name and advantage the subclass shows; null shows empty text in both views.
   */
  protected IntegralExchangeEntity mDetails;

  protected FragmentIntegralDetailsBinding(DataBindingComponent bindingComponent, View root,
      LinearLayout title,
      TextView textTitleTitle,
      ImageView hotelPhoto,
      WebView webView,
      Button buyNow,
      Button goDeclaration) {
    super(bindingComponent, root);
    this.title = title;
    this.textTitleTitle = textTitleTitle;
    this.hotelPhoto = hotelPhoto;
    this.webView = webView;
    this.buyNow = buyNow;
    this.goDeclaration = goDeclaration;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setDetails(IntegralExchangeEntity details);

  public IntegralExchangeEntity getDetails() {
    return mDetails;
  }
}
