/*
 * Shows one team member's name, phone and creation time in three text views found under the item
 * root. setNext stores the entity and marks dirty bit 0x1L, and requestRebind schedules
 * executeBindings, which turns each value into text. The constructor marks the same bit, so the
 * first pass runs even if setNext is never called, and then all three views are left empty.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.common.viewmodel.entities.NextAllEntity;
import com.cymetor.R;

/**
 * Binding of layout item_my_team.xml, written by hand in the shape of a generated one.
 */
public class ItemMyTeamBindingImpl extends ItemMyTeamBinding {
  private final TextView textNextName;
  private final TextView textNextPhone;
  private final TextView textNextTime;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L next.
   */
  private long mDirtyFlags;

  public ItemMyTeamBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (ImageView) root.findViewById(R.id.head_photo),
        (TextView) root.findViewById(R.id.dial_number));
    this.textNextName = (TextView) root.findViewById(R.id.text_next_name);
    this.textNextPhone = (TextView) root.findViewById(R.id.text_next_phone);
    this.textNextTime = (TextView) root.findViewById(R.id.text_next_time);
    mDirtyFlags = 0x1L;
    requestRebind();
  }

  @Override
  public void setNext(NextAllEntity next) {
    this.mNext = next;
    mDirtyFlags |= 0x1L;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = mDirtyFlags;
    // Flags are read and cleared before binding, so a setNext made during this pass sets the bit
    // again and gets its own later pass instead of being lost.
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      NextAllEntity next = mNext;
      Object textNextNameValue = null;
      // With a null entity every value stays null, and setText(null) leaves the view empty; a
      // non-null value such as 42 is shown as 42 through String.valueOf.
      if (next != null) {
        textNextNameValue = next.getName();
      }
      this.textNextName.setText(textNextNameValue != null ? String.valueOf(textNextNameValue) : null);
      Object textNextPhoneValue = null;
      if (next != null) {
        textNextPhoneValue = next.getPhone();
      }
      this.textNextPhone.setText(textNextPhoneValue != null ? String.valueOf(textNextPhoneValue) : null);
      Object textNextTimeValue = null;
      if (next != null) {
        textNextTimeValue = next.getCreate_time();
      }
      this.textNextTime.setText(textNextTimeValue != null ? String.valueOf(textNextTimeValue) : null);
    }
  }
}
