package com.cymetor.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.cymetor.R;

/**
 * Binding of layout view_item_report.xml, written by hand in the shape of a generated one.
 */
public class ViewItemReportBindingImpl extends ViewItemReportBinding {

  public ViewItemReportBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The views are passed by position, so their order must match the base constructor's
    // parameters. Swapping two views of the same type would still compile and bind the wrong one.
    super(bindingComponent, root,
        (TextView) root.findViewById(R.id.ka_num),
        (EditText) root.findViewById(R.id.input_ka_num),
        (TextView) root.findViewById(R.id.input_name1),
        (EditText) root.findViewById(R.id.input_value1),
        (TextView) root.findViewById(R.id.input_name2),
        (EditText) root.findViewById(R.id.input_value2));
  }

  @Override
  protected void executeBindings() {
    // this layout has no variables
  }
}
