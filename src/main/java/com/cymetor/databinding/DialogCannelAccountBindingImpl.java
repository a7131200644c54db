package com.cymetor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.cymetor.R;

/**
 * Binding of layout dialog_cannel_account.xml, written by hand in the shape of a generated one.
 */
public class DialogCannelAccountBindingImpl extends DialogCannelAccountBinding {
  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L clickListener.
   */
  private long mDirtyFlags;

  public DialogCannelAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (TextView) root.findViewById(R.id.text_content),
        (Button) root.findViewById(R.id.cancel),
        (Button) root.findViewById(R.id.confirm));
    // The bit starts set so cancel and confirm are wired on the first pass.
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
      // One listener for both buttons, so it must tell them apart by view id.
      this.cancel.setOnClickListener(clickListener);
      this.confirm.setOnClickListener(clickListener);
    }
  }
}
