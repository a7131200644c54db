/*
 * Finds the dialog's five views and, on each pass after the listener changes, sets it on both
 * links and both buttons; the message text takes no listener.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.cymetor.R;

/**
 * Binding of layout dialog_service_privacy.xml, written by hand in the shape of a generated one.
 */
public class DialogServicePrivacyBindingImpl extends DialogServicePrivacyBinding {
  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L clickListener.
   */
  private long mDirtyFlags;

  public DialogServicePrivacyBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (TextView) root.findViewById(R.id.text_content),
        (TextView) root.findViewById(R.id.service_agreement),
        (TextView) root.findViewById(R.id.privacy_policy),
        (Button) root.findViewById(R.id.disagree),
        (Button) root.findViewById(R.id.agree));
    // Starting with the bit set makes the first pass run before setClickListener, so the four
    // views begin with a null listener.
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
      View.OnClickListener clickListener = mClickListener;
      // All four share one listener, which has to tell the links and buttons apart by the clicked
      // view.
      this.serviceAgreement.setOnClickListener(clickListener);
      this.privacyPolicy.setOnClickListener(clickListener);
      this.disagree.setOnClickListener(clickListener);
      this.agree.setOnClickListener(clickListener);
    }
  }
}
