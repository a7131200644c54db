/*
 * Declares the abstract binding for the edit-data layout. It exposes the title-bar child binding,
 * an avatar image, an edit text for the user name and a text view for sex, so the fragment can
 * read and show them. The click listener is the layout's one variable, and the subclass's setter
 * flags it and requests a rebind.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_edit_data.xml: the views the code reads and the layout's variables.
 * FragmentEditDataBindingImpl finds the views and binds the variables.
 */
public abstract class FragmentEditDataBinding extends ViewDataBinding {
  public final IncludeTitleBarBinding includeTitle;
  public final ImageView avatar;
  public final EditText inputUsername;
  public final TextView inputSex;

  protected View.OnClickListener mClickListener;

  protected FragmentEditDataBinding(DataBindingComponent bindingComponent, View root,
      IncludeTitleBarBinding includeTitle,
      ImageView avatar,
      EditText inputUsername,
      TextView inputSex) {
    super(bindingComponent, root);
    this.includeTitle = includeTitle;
    this.avatar = avatar;
    this.inputUsername = inputUsername;
    this.inputSex = inputSex;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
