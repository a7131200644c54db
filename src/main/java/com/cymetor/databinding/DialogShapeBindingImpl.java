package com.cymetor.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.cymetor.R;

/**
 * Binding of layout dialog_shape.xml, written by hand in the shape of a generated one.
 */
public class DialogShapeBindingImpl extends DialogShapeBinding {

  /**
   * There are no dirty flags and no rebind request, because nothing is bound.
   */
  public DialogShapeBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }

  @Override
  protected void executeBindings() {
    // this layout has no variables
  }
}
