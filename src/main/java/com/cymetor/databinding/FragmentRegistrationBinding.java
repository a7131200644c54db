/*
 * Holds the included title bar, input fields and captcha view of a registration form, passed in by
 * a subclass constructor, plus a click-listener variable. The setter is abstract, leaving the
 * subclass to apply it; the getter returns the stored listener, which is null until set.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_registration.xml: the views the code reads and the layout's variables.
 * FragmentRegistrationBindingImpl finds the views and binds the variables.
 */
public abstract class FragmentRegistrationBinding extends ViewDataBinding {
  public final IncludeTitleBarBinding includeTitle;
  /**
   * The four EditText fields take no variable here, so their text is available only by reading the
   * views directly.
   */
  public final EditText inputPhone;
  public final EditText inputCode;
  public final TextView getCaptcha;
  public final EditText inputPassword;
  public final EditText inputInvitationPhone;

  protected View.OnClickListener mClickListener;

  protected FragmentRegistrationBinding(DataBindingComponent bindingComponent, View root,
      IncludeTitleBarBinding includeTitle,
      EditText inputPhone,
      EditText inputCode,
      TextView getCaptcha,
      EditText inputPassword,
      EditText inputInvitationPhone) {
    super(bindingComponent, root);
    this.includeTitle = includeTitle;
    this.inputPhone = inputPhone;
    this.inputCode = inputCode;
    this.getCaptcha = getCaptcha;
    this.inputPassword = inputPassword;
    this.inputInvitationPhone = inputInvitationPhone;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
