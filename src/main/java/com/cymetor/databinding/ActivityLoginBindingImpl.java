/*
 * Finds the login screen's four clickable views by id and, whenever the click listener changes,
 * sets that one listener on all four. The layout has no data variable, so the listener's dirty bit
 * is the only state.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.cymetor.R;

/**
 * Binding of layout activity_login.xml, written by hand in the shape of a generated one.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {
  private final Button buttonLogin;
  private final TextView forgetPassword;
  private final TextView registration;
  private final TextView wxLoginButton;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L clickListener.
   */
  private long mDirtyFlags;

  public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    this.buttonLogin = (Button) root.findViewById(R.id.button_login);
    this.forgetPassword = (TextView) root.findViewById(R.id.forget_password);
    this.registration = (TextView) root.findViewById(R.id.registration);
    this.wxLoginButton = (TextView) root.findViewById(R.id.wx_login_button);
    // Starting with the bit set makes the first pass run before setClickListener is called,
    // leaving the four views with a null listener.
    mDirtyFlags = 0x1L;
    requestRebind();
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    mDirtyFlags |= 0x1L;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = mDirtyFlags;
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      // One listener serves the login button, password reset, registration and WeChat login, so it
      // has to tell them apart by the clicked view.
      View.OnClickListener clickListener = mClickListener;
      this.buttonLogin.setOnClickListener(clickListener);
      this.forgetPassword.setOnClickListener(clickListener);
      this.registration.setOnClickListener(clickListener);
      this.wxLoginButton.setOnClickListener(clickListener);
    }
  }
}
