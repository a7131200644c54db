/*
 * Finds the edit-data views under the root and binds one click listener to the title bar, the
 * avatar, a selectSex row and the save button. setClickListener stores the listener, sets bit 0x1
 * and requests a rebind. executeBindings takes a copy of the flags, zeroes them and, only when the
 * bit was set, attaches the listener to all four.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.cymetor.R;

/**
 * Binding of layout fragment_edit_data.xml, written by hand in the shape of a generated one.
 */
public class FragmentEditDataBindingImpl extends FragmentEditDataBinding {
  private final LinearLayout selectSex;
  private final Button buttonSave;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L clickListener.
   */
  private long mDirtyFlags;

  public FragmentEditDataBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (IncludeTitleBarBinding) DataBindingUtil.bind(root.findViewById(R.id.include_title)),
        (ImageView) root.findViewById(R.id.avatar),
        (EditText) root.findViewById(R.id.input_username),
        (TextView) root.findViewById(R.id.input_sex));
    this.selectSex = (LinearLayout) root.findViewById(R.id.select_sex);
    this.buttonSave = (Button) root.findViewById(R.id.button_save);
    // Starts dirty so the first pass wires the listener even if the setter is never called.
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
    // Zeroed before the views are touched, so a setter call made meanwhile keeps its bit for the
    // next pass.
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      View.OnClickListener clickListener = mClickListener;
      this.includeTitle.setClickListener(clickListener);
      // The avatar is public in the base class yet also gets the listener here, so tapping it
      // reaches the same listener as the buttons.
      this.avatar.setOnClickListener(clickListener);
      this.selectSex.setOnClickListener(clickListener);
      this.buttonSave.setOnClickListener(clickListener);
    }
  }
}
