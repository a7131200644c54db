/*
 * Declares the abstract binding for the expenses-message layout. It exposes the title-bar child
 * binding and eleven views: four linear layouts, a text view, five edit texts and a RecyclerView.
 * The fragment can read the edit texts and change the visibility of the userNum, pay and tel rows
 * as a whole. The click listener is the only layout variable, and the subclass implements its
 * setter to flag it and request a rebind.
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
 * Binding of layout fragment_expenses_message.xml: the views the code reads and the layout's variables.
 * FragmentExpensesMessageBindingImpl finds the views and binds the variables.
 */
public abstract class FragmentExpensesMessageBinding extends ViewDataBinding {
  public final IncludeTitleBarBinding includeTitle;
  public final LinearLayout selectProvince;
  public final TextView textProvince;
  public final LinearLayout userNum;
  public final EditText kaN;
  public final LinearLayout pay;
  public final EditText payNum;
  public final LinearLayout tel;
  public final EditText inputTelPhone;
  public final EditText ka;
  /**
   * This binding sets neither an adapter nor a layout manager on this RecyclerView, so the
   * fragment must supply them.
   */
  public final RecyclerView recyclerView;
  public final EditText jine;

  protected View.OnClickListener mClickListener;

  protected FragmentExpensesMessageBinding(DataBindingComponent bindingComponent, View root,
      IncludeTitleBarBinding includeTitle,
      LinearLayout selectProvince,
      TextView textProvince,
      LinearLayout userNum,
      EditText kaN,
      LinearLayout pay,
      EditText payNum,
      LinearLayout tel,
      EditText inputTelPhone,
      EditText ka,
      RecyclerView recyclerView,
      EditText jine) {
    super(bindingComponent, root);
    this.includeTitle = includeTitle;
    this.selectProvince = selectProvince;
    this.textProvince = textProvince;
    this.userNum = userNum;
    this.kaN = kaN;
    this.pay = pay;
    this.payNum = payNum;
    this.tel = tel;
    this.inputTelPhone = inputTelPhone;
    this.ka = ka;
    this.recyclerView = recyclerView;
    this.jine = jine;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
