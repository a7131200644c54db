package com.cymetor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.common.viewmodel.entities.IntegralExchangeEntity;

/**
 * Binding of layout item_integral_exchange.xml: the views the code reads and the layout's variables.
 * ItemIntegralExchangeBindingImpl finds the views and binds the variables.
 */
public abstract class ItemIntegralExchangeBinding extends ViewDataBinding {
  /**
   * This is the layout root itself, so item_integral_exchange.xml must have a LinearLayout at its
   * root.
   */
  public final LinearLayout tabLayout;

  /**
   * May be null, in which case the Impl clears the texts and passes 0 to convertValue.
   */
  protected IntegralExchangeEntity mExchange;

  protected ItemIntegralExchangeBinding(DataBindingComponent bindingComponent, View root,
      LinearLayout tabLayout) {
    super(bindingComponent, root);
    this.tabLayout = tabLayout;
  }

  public abstract void setExchange(IntegralExchangeEntity exchange);

  public IntegralExchangeEntity getExchange() {
    return mExchange;
  }
}
