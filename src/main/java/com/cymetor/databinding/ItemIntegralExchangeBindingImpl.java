/*
 * Binds one exchange item from its entity. The root view serves as the base class's tab layout,
 * and this class finds one image and four texts. After the constructor or setExchange sets the
 * single dirty bit and requests a rebind, executeBindings does four things. It loads the image by
 * URL, writes the name, puts a fixed label before the value and the unit, and hands the times
 * count with its view to the convertValue helper.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.common.extension.DataBindingAdapterKt;
import com.common.viewmodel.entities.IntegralExchangeEntity;
import com.cymetor.R;

/**
 * Binding of layout item_integral_exchange.xml, written by hand in the shape of a generated one.
 */
public class ItemIntegralExchangeBindingImpl extends ItemIntegralExchangeBinding {
  private final ImageView imgExchange;
  private final TextView textExchangeName;
  private final TextView textExchangeValue;
  private final TextView textExchangeUnit;
  private final TextView textExchangeTimes;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L exchange.
   */
  private long mDirtyFlags;

  public ItemIntegralExchangeBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (LinearLayout) root);
    this.imgExchange = (ImageView) root.findViewById(R.id.img_exchange);
    this.textExchangeName = (TextView) root.findViewById(R.id.text_exchange_name);
    this.textExchangeValue = (TextView) root.findViewById(R.id.text_exchange_value);
    this.textExchangeUnit = (TextView) root.findViewById(R.id.text_exchange_unit);
    this.textExchangeTimes = (TextView) root.findViewById(R.id.text_exchange_times);
    mDirtyFlags = 0x1L;
    requestRebind();
  }

  @Override
  public void setExchange(IntegralExchangeEntity exchange) {
    this.mExchange = exchange;
    mDirtyFlags |= 0x1L;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = mDirtyFlags;
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      IntegralExchangeEntity exchange = mExchange;
      Object imgExchangeValue = null;
      if (exchange != null) {
        imgExchangeValue = exchange.getImg();
      }
      // If no entity is set, a null URL is still passed on to the helper.
      DataBindingAdapterKt.loadImageForUrl(this.imgExchange, (String) imgExchangeValue);
      Object textExchangeNameValue = null;
      if (exchange != null) {
        textExchangeNameValue = exchange.getName();
      }
      this.textExchangeName.setText(textExchangeNameValue != null ? String.valueOf(textExchangeNameValue) : null);
      Object textExchangeValueValue = null;
      if (exchange != null) {
        textExchangeValueValue = exchange.getIntegral_value();
      }
      // The value and the unit each get their fixed label by concatenation. A value of 100 shows
      // as that label followed by 100, while a null value clears the text rather than showing the
      // label followed by null.
      this.textExchangeValue.setText(textExchangeValueValue != null ? "积分价值：" + textExchangeValueValue : null);
      Object textExchangeUnitValue = null;
      if (exchange != null) {
        textExchangeUnitValue = exchange.getStarting_unit();
      }
      this.textExchangeUnit.setText(textExchangeUnitValue != null ? "起兑单位：" + textExchangeUnitValue : null);
      Object textExchangeTimesValue = null;
      if (exchange != null) {
        textExchangeTimesValue = exchange.getExchange_times();
      }
      // convertValue always receives an int here: a missing entity or a null count becomes 0, so
      // the helper never gets null.
      DataBindingAdapterKt.convertValue(this.textExchangeTimes, textExchangeTimesValue != null ? (Integer) textExchangeTimesValue : 0);
    }
  }
}
