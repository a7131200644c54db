package com.cymetor.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout dialog_shape.xml: the views the code reads.
 * DialogShapeBindingImpl finds the views.
 */
public abstract class DialogShapeBinding extends ViewDataBinding {
  /**
   * This binding exposes no views and has no variables. Only the root is reachable.
   */
  protected DialogShapeBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
