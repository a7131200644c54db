/*
 * Wires one click listener to the account-settings layout: the title bar and six views, five text
 * views and a button, all share whichever listener was last passed to setClickListener. The setter
 * records the listener, marks bit 0x1 and asks for a rebind, and executeBindings then hands the
 * same instance to every view. That listener must therefore tell the clicks apart itself, for
 * example by view id.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.cymetor.R;

/**
 * Binding of layout fragment_account_set.xml, written by hand in the shape of a generated one.
 */
public class FragmentAccountSetBindingImpl extends FragmentAccountSetBinding {
  private final TextView editPassword;
  private final TextView editPhone;
  private final TextView service;
  private final TextView privacy;
  private final TextView cancelAccount;
  private final Button dropOutLogin;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L clickListener.
   */
  private long mDirtyFlags;

  public FragmentAccountSetBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (IncludeTitleBarBinding) DataBindingUtil.bind(root.findViewById(R.id.include_title)));
    this.editPassword = (TextView) root.findViewById(R.id.edit_password);
    this.editPhone = (TextView) root.findViewById(R.id.edit_phone);
    this.service = (TextView) root.findViewById(R.id.service);
    this.privacy = (TextView) root.findViewById(R.id.privacy);
    this.cancelAccount = (TextView) root.findViewById(R.id.cancel_account);
    this.dropOutLogin = (Button) root.findViewById(R.id.drop_out_login);
    // Starting with the bit set makes the first pass run, so every view gets the current listener,
    // null if none was set yet.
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
    // Clearing the flags here keeps a later pass from rebinding the listener again when nothing
    // has changed.
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      View.OnClickListener clickListener = mClickListener;
      this.includeTitle.setClickListener(clickListener);
      this.editPassword.setOnClickListener(clickListener);
      this.editPhone.setOnClickListener(clickListener);
      this.service.setOnClickListener(clickListener);
      this.privacy.setOnClickListener(clickListener);
      this.cancelAccount.setOnClickListener(clickListener);
      this.dropOutLogin.setOnClickListener(clickListener);
    }
  }
}
