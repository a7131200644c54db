/*
 * Binds the commodity-details layout. The constructor resolves the views, binds the included title
 * bar, sets both dirty bits and requests a rebind. setClickListener sets bit 0x1 and setCommodity
 * sets bit 0x2. executeBindings takes a snapshot of the bits, clears them, hands the listener to
 * the title bar, the customer-service view and the buy button for 0x1, and fills four text views
 * from the commodity for 0x2. Price and count get a fixed prefix.
 */
package com.cymetor.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.common.viewmodel.entities.CommodityEntity;
import com.cymetor.R;

/**
 * Binding of layout fragment_mall_details.xml, written by hand in the shape of a generated one.
 */
public class FragmentMallDetailsBindingImpl extends FragmentMallDetailsBinding {
  private final TextView textCommodityName;
  private final TextView textCommodityJian;
  private final TextView textCommodityPrice;
  private final TextView textCommodityCount;
  private final TextView customerService;
  private final Button buyNow;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L clickListener, 0x2L commodity.
   */
  private long mDirtyFlags;

  public FragmentMallDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (IncludeTitleBarBinding) DataBindingUtil.bind(root.findViewById(R.id.include_title)),
        (ImageView) root.findViewById(R.id.top_photo),
        (WebView) root.findViewById(R.id.web_view));
    this.textCommodityName = (TextView) root.findViewById(R.id.text_commodity_name);
    this.textCommodityJian = (TextView) root.findViewById(R.id.text_commodity_jian);
    this.textCommodityPrice = (TextView) root.findViewById(R.id.text_commodity_price);
    this.textCommodityCount = (TextView) root.findViewById(R.id.text_commodity_count);
    this.customerService = (TextView) root.findViewById(R.id.customer_service);
    this.buyNow = (Button) root.findViewById(R.id.buy_now);
    // Both bits start set, so the first pass applies the listener and the four texts even if no
    // setter is ever called.
    mDirtyFlags = 0x3L;
    requestRebind();
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    mDirtyFlags |= 0x1L;
    requestRebind();
  }

  @Override
  public void setCommodity(CommodityEntity commodity) {
    this.mCommodity = commodity;
    mDirtyFlags |= 0x2L;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = mDirtyFlags;
    // Cleared before the views change, so a setter called during this pass is applied on the
    // following pass.
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      View.OnClickListener clickListener = mClickListener;
      this.includeTitle.setClickListener(clickListener);
      this.customerService.setOnClickListener(clickListener);
      this.buyNow.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      CommodityEntity commodity = mCommodity;
      Object textCommodityNameValue = null;
      // Each getter is called only for a non-null commodity, so a null commodity clears all four
      // texts instead of throwing.
      if (commodity != null) {
        textCommodityNameValue = commodity.getName();
      }
      this.textCommodityName.setText(textCommodityNameValue != null ? String.valueOf(textCommodityNameValue) : null);
      Object textCommodityJianValue = null;
      if (commodity != null) {
        textCommodityJianValue = commodity.getJian();
      }
      this.textCommodityJian.setText(textCommodityJianValue != null ? String.valueOf(textCommodityJianValue) : null);
      Object textCommodityPriceValue = null;
      if (commodity != null) {
        textCommodityPriceValue = commodity.getU_price();
      }
      // Concatenation puts the currency sign before the value, so a price of 99 shows as the sign
      // followed by 99. The null check keeps the view empty rather than showing the sign followed
      // by null.
      this.textCommodityPrice.setText(textCommodityPriceValue != null ? "￥" + textCommodityPriceValue : null);
      Object textCommodityCountValue = null;
      if (commodity != null) {
        textCommodityCountValue = commodity.getCount();
      }
      // Same pattern with a stock label, so a count of 5 shows the label followed by 5, and a null
      // count leaves the view empty.
      this.textCommodityCount.setText(textCommodityCountValue != null ? "库存：" + textCommodityCountValue : null);
    }
  }
}
