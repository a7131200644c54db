/*
 * Declares the abstract binding for the about-us layout. It holds the title-bar child binding and
 * the photo view that the subclass constructor passes in, plus the layout's two variables, a click
 * listener and a UserBean. The setters are abstract so the subclass can mark its own dirty bit and
 * ask for a rebind, while the getters only return the stored fields.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.common.viewmodel.entities.UserBean;

/**
 * Binding of layout fragment_about_us.xml: the views the code reads and the layout's variables.
 * FragmentAboutUsBindingImpl finds the views and binds the variables.
 */
public abstract class FragmentAboutUsBinding extends ViewDataBinding {
  public final IncludeTitleBarBinding includeTitle;
  public final ImageView ivPhoto;

  protected View.OnClickListener mClickListener;
  protected UserBean mAbout;

  protected FragmentAboutUsBinding(DataBindingComponent bindingComponent, View root,
      IncludeTitleBarBinding includeTitle,
      ImageView ivPhoto) {
    super(bindingComponent, root);
    this.includeTitle = includeTitle;
    this.ivPhoto = ivPhoto;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setAbout(UserBean about);

  public UserBean getAbout() {
    return mAbout;
  }
}
