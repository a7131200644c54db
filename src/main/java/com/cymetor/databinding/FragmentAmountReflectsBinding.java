/*
 * Declares the abstract binding for the amount-reflects layout. It keeps the title-bar child
 * binding, the balance text view and three edit texts public so the fragment can read input and
 * show the balance. Only the click listener is a layout variable; its setter is abstract so the
 * subclass can mark its dirty bit and request a rebind, while the getter returns the stored value.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_amount_reflects.xml: the views the code reads and the layout's variables.
 * FragmentAmountReflectsBindingImpl finds the views and binds the variables.
 */
public abstract class FragmentAmountReflectsBinding extends ViewDataBinding {
  public final IncludeTitleBarBinding includeTitle;
  public final TextView balance;
  public final EditText inputJine;
  public final EditText inputZfbNumber;
  public final EditText inputZfbName;

  protected View.OnClickListener mClickListener;

  protected FragmentAmountReflectsBinding(DataBindingComponent bindingComponent, View root,
      IncludeTitleBarBinding includeTitle,
      TextView balance,
      EditText inputJine,
      EditText inputZfbNumber,
      EditText inputZfbName) {
    super(bindingComponent, root);
    this.includeTitle = includeTitle;
    this.balance = balance;
    this.inputJine = inputJine;
    this.inputZfbNumber = inputZfbNumber;
    this.inputZfbName = inputZfbName;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
