/*
 * Finds the amount-reflects views under the root and binds one click listener to the title bar and
 * the save button. A setter call stores the listener, sets bit 0x1 and requests a rebind.
 * executeBindings then copies the flags, clears them and, only when the bit was set, passes the
 * listener on.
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
 * Binding of layout fragment_amount_reflects.xml, written by hand in the shape of a generated one.
 */
public class FragmentAmountReflectsBindingImpl extends FragmentAmountReflectsBinding {
  /**
   * Kept private, so the only wiring it gets is the listener attached in executeBindings.
   */
  private final Button buttonSave;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L clickListener.
   */
  private long mDirtyFlags;

  public FragmentAmountReflectsBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (IncludeTitleBarBinding) DataBindingUtil.bind(root.findViewById(R.id.include_title)),
        (TextView) root.findViewById(R.id.balance),
        (EditText) root.findViewById(R.id.input_jine),
        (EditText) root.findViewById(R.id.input_zfb_number),
        (EditText) root.findViewById(R.id.input_zfb_name));
    this.buttonSave = (Button) root.findViewById(R.id.button_save);
    // Set so the first pass hands the listener, even a null one, to both views.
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
    // Reset before the views are touched, so a setter call made meanwhile leaves its bit for the
    // next pass.
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      View.OnClickListener clickListener = mClickListener;
      this.includeTitle.setClickListener(clickListener);
      this.buttonSave.setOnClickListener(clickListener);
    }
  }
}
