package com.cymetor.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.cymetor.R;

/**
 * Binding of layout item_living_price.xml, written by hand in the shape of a generated one.
 */
public class ItemLivingPriceBindingImpl extends ItemLivingPriceBinding {

  /**
   * There are no dirty flags or requestRebind, because with no variables there is nothing for
   * executeBindings to apply.
   */
  public ItemLivingPriceBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (TextView) root.findViewById(R.id.select_1));
  }

  @Override
  protected void executeBindings() {
    // this layout has no variables
  }
}
