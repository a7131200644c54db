package com.cymetor.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout view_item_multi_select.xml: the views the code reads.
 * ViewItemMultiSelectBindingImpl finds the views.
 */
public abstract class ViewItemMultiSelectBinding extends ViewDataBinding {
  /**
   * This is the only view. The layout has no variables, so any text on it comes from other code.
   */
  public final TextView textItem;

  protected ViewItemMultiSelectBinding(DataBindingComponent bindingComponent, View root,
      TextView textItem) {
    super(bindingComponent, root);
    this.textItem = textItem;
  }
}
