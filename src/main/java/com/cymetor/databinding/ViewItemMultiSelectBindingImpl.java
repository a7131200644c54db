package com.cymetor.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.cymetor.R;

/**
 * Binding of layout view_item_multi_select.xml, written by hand in the shape of a generated one.
 */
public class ViewItemMultiSelectBindingImpl extends ViewItemMultiSelectBinding {

  /**
   * There are no dirty flags and no requestRebind. With no variables there is nothing to bind, so
   * executeBindings does nothing.
   */
  public ViewItemMultiSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (TextView) root.findViewById(R.id.text_item));
  }

  @Override
  protected void executeBindings() {
    // this layout has no variables
  }
}
