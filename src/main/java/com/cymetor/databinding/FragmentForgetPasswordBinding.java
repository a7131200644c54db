/*
 * Declares the typed view handles and the click-listener variable of the forget-password screen's
 * layout. A subclass finds the views and passes them to the protected constructor, which stores
 * each one in a final field a single time. Callers read the views directly and set the listener
 * through setClickListener, and the subclass decides where the listener goes. getClickListener
 * returns whatever value was last stored.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_forget_password.xml: the views the code reads and the layout's variables.
 * FragmentForgetPasswordBindingImpl finds the views and binds the variables.
 */
public abstract class FragmentForgetPasswordBinding extends ViewDataBinding {
  /**
   * Nested binding of the included title bar rather than a plain view, so code reaches the bar's
   * views and variables through this object.
   */
  public final IncludeTitleBarBinding includeTitle;
  public final EditText inputPhone;
  public final EditText inputCode;
  public final TextView getCaptcha;
  public final EditText password;
  public final EditText password2;

  protected View.OnClickListener mClickListener;

  protected FragmentForgetPasswordBinding(DataBindingComponent bindingComponent, View root,
      IncludeTitleBarBinding includeTitle,
      EditText inputPhone,
      EditText inputCode,
      TextView getCaptcha,
      EditText password,
      EditText password2) {
    super(bindingComponent, root);
    this.includeTitle = includeTitle;
    this.inputPhone = inputPhone;
    this.inputCode = inputCode;
    this.getCaptcha = getCaptcha;
    this.password = password;
    this.password2 = password2;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
