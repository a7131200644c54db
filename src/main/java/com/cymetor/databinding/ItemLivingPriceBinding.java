package com.cymetor.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_living_price.xml: the views the code reads.
 * ItemLivingPriceBindingImpl finds the views.
 */
public abstract class ItemLivingPriceBinding extends ViewDataBinding {
  /**
   * This is the only view. The layout has no variables, so nothing in this binding sets its text.
   */
  public final TextView select1;

  protected ItemLivingPriceBinding(DataBindingComponent bindingComponent, View root,
      TextView select1) {
    super(bindingComponent, root);
    this.select1 = select1;
  }
}
