/*
 * Declares the view handles of the commodity-details layout and its two variables, a click
 * listener and a CommodityEntity. A subclass finds the views, and the protected constructor stores
 * each one in a final field. The setters are left abstract so the subclass can mark changes, and
 * the getters return the last stored values.
 */
package com.cymetor.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.common.viewmodel.entities.CommodityEntity;

/**
 * Binding of layout fragment_mall_details.xml: the views the code reads and the layout's variables.
 * FragmentMallDetailsBindingImpl finds the views and binds the variables.
 */
public abstract class FragmentMallDetailsBinding extends ViewDataBinding {
  /**
   * Nested binding of the included title bar, which receives the listener from the subclass.
   */
  public final IncludeTitleBarBinding includeTitle;
  public final ImageView topPhoto;
  public final WebView webView;

  protected View.OnClickListener mClickListener;
  /**
   * Commodity whose name, jian, price and count the subclass shows; null empties those views.
   */
  protected CommodityEntity mCommodity;

  protected FragmentMallDetailsBinding(DataBindingComponent bindingComponent, View root,
      IncludeTitleBarBinding includeTitle,
      ImageView topPhoto,
      WebView webView) {
    super(bindingComponent, root);
    this.includeTitle = includeTitle;
    this.topPhoto = topPhoto;
    this.webView = webView;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setCommodity(CommodityEntity commodity);

  public CommodityEntity getCommodity() {
    return mCommodity;
  }
}
