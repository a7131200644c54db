/*
 * Holds the report form's binding: the included title bar's binding, the form's text and edit
 * fields, a layout with its own value field and two lists sit in final fields. It also stores one
 * click listener, which the subclass gives to the title bar and the submit button.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_report.xml: the views the code reads and the layout's variables.
 * ActivityReportBindingImpl finds the views and binds the variables.
 */
public abstract class ActivityReportBinding extends ViewDataBinding {
  public final IncludeTitleBarBinding includeTitle;
  public final TextView inputName;
  public final EditText inputValue;
  public final LinearLayout mianZhi;
  public final EditText mainzhiValue;
  public final RecyclerView reportList;
  public final RecyclerView recyclerViewImage;
  public final EditText inputRemark;

  protected View.OnClickListener mClickListener;

  /**
   * All eight references come in from the subclass in the order of the fields, so the two must
   * keep the same parameter order.
   */
  protected ActivityReportBinding(DataBindingComponent bindingComponent, View root,
      IncludeTitleBarBinding includeTitle,
      TextView inputName,
      EditText inputValue,
      LinearLayout mianZhi,
      EditText mainzhiValue,
      RecyclerView reportList,
      RecyclerView recyclerViewImage,
      EditText inputRemark) {
    super(bindingComponent, root);
    this.includeTitle = includeTitle;
    this.inputName = inputName;
    this.inputValue = inputValue;
    this.mianZhi = mianZhi;
    this.mainzhiValue = mainzhiValue;
    this.reportList = reportList;
    this.recyclerViewImage = recyclerViewImage;
    this.inputRemark = inputRemark;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
