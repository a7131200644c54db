package com.cymetor.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.databinding.DataBindingComponent;
import com.cymetor.R;

/**
 * Binding of layout activity_main.xml, written by hand in the shape of a generated one.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {
  /**
   * This class keeps no dirty flags and never requests a rebind, since nothing is bound.
   */
  public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (RadioGroup) root.findViewById(R.id.main_rgroupTabMenu),
        (RadioButton) root.findViewById(R.id.main_rbtnChannel),
        (RadioButton) root.findViewById(R.id.main_rbtnMessage),
        (RadioButton) root.findViewById(R.id.main_rbtnMy),
        (RadioButton) root.findViewById(R.id.main_rbtnMore));
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    // The listener is stored for getClickListener only. No view receives it, and changing it
    // triggers no rebind.
    this.mClickListener = clickListener;
  }

  @Override
  protected void executeBindings() {
    // no view of this layout shows a variable or takes the click listener
  }
}
