/*
 * Wires the forget-password layout. The constructor looks up each view by id, binds the included
 * title bar, marks the listener as changed and requests a rebind, which the library later carries
 * out through executeBindings. setClickListener stores the listener and sets the same dirty bit.
 * executeBindings reads and clears the bits, then hands the one listener to the title bar binding,
 * the captcha view and the finish button, so a single handler serves all three clicks and receives
 * the clicked view.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.cymetor.R;

/**
 * Binding of layout fragment_forget_password.xml, written by hand in the shape of a generated one.
 */
public class FragmentForgetPasswordBindingImpl extends FragmentForgetPasswordBinding {
  private final Button buttonFinish;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L clickListener.
   */
  private long mDirtyFlags;

  public FragmentForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Each id must exist in the inflated layout, because findViewById returns null for a missing
    // id and executeBindings would then throw when it sets the listener.
    super(bindingComponent, root,
        (IncludeTitleBarBinding) DataBindingUtil.bind(root.findViewById(R.id.include_title)),
        (EditText) root.findViewById(R.id.input_phone),
        (EditText) root.findViewById(R.id.input_code),
        (TextView) root.findViewById(R.id.get_captcha),
        (EditText) root.findViewById(R.id.password),
        (EditText) root.findViewById(R.id.password2));
    this.buttonFinish = (Button) root.findViewById(R.id.button_finish);
    // Starts dirty so the first pass installs the listener even if setClickListener is never
    // called, which sets a null listener on the three views in that case.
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
    // Cleared before the views are touched, so a setter called during this pass sets its bit again
    // and is applied on the next pass.
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      View.OnClickListener clickListener = mClickListener;
      this.includeTitle.setClickListener(clickListener);
      this.getCaptcha.setOnClickListener(clickListener);
      this.buttonFinish.setOnClickListener(clickListener);
    }
  }
}
