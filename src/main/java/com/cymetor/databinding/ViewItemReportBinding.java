/*
 * Exposes a report row's views with no layout variables, so callers fill and read them directly. A
 * number TextView and its EditText come first, followed by two pairs of name TextView and value
 * EditText.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout view_item_report.xml: the views the code reads.
 * ViewItemReportBindingImpl finds the views.
 */
public abstract class ViewItemReportBinding extends ViewDataBinding {
  public final TextView kaNum;
  /**
   * The three EditText fields are the row's editable inputs. Each is passed in right after its
   * TextView, in the order the subclass finds them.
   */
  public final EditText inputKaNum;
  public final TextView inputName1;
  public final EditText inputValue1;
  public final TextView inputName2;
  public final EditText inputValue2;

  protected ViewItemReportBinding(DataBindingComponent bindingComponent, View root,
      TextView kaNum,
      EditText inputKaNum,
      TextView inputName1,
      EditText inputValue1,
      TextView inputName2,
      EditText inputValue2) {
    super(bindingComponent, root);
    this.kaNum = kaNum;
    this.inputKaNum = inputKaNum;
    this.inputName1 = inputName1;
    this.inputValue1 = inputValue1;
    this.inputName2 = inputName2;
    this.inputValue2 = inputValue2;
  }
}
