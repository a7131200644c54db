/*
 * Declares the abstract binding for the edit-password layout. It exposes the title-bar child
 * binding and three edit texts, inputOldPassword, password and password2, for the fragment to
 * read. The click listener is the only layout variable, and the subclass implements the setter to
 * flag it and rebind.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_edit_password.xml: the views the code reads and the layout's variables.
 * FragmentEditPasswordBindingImpl finds the views and binds the variables.
 */
public abstract class FragmentEditPasswordBinding extends ViewDataBinding {
  public final IncludeTitleBarBinding includeTitle;
  public final EditText inputOldPassword;
  public final EditText password;
  public final EditText password2;

  protected View.OnClickListener mClickListener;

  protected FragmentEditPasswordBinding(DataBindingComponent bindingComponent, View root,
      IncludeTitleBarBinding includeTitle,
      EditText inputOldPassword,
      EditText password,
      EditText password2) {
    super(bindingComponent, root);
    this.includeTitle = includeTitle;
    this.inputOldPassword = inputOldPassword;
    this.password = password;
    this.password2 = password2;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
