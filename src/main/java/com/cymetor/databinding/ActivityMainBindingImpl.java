package com.cymetor.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.databinding.DataBindingComponent;
import com.cymetor.R;

/**
 * Binding of layout activity_main.xml, written by hand in the shape of a generated one.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {
  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L clickListener.
   */
  private long mDirtyFlags;

  public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (RadioGroup) root.findViewById(R.id.main_rgroupTabMenu),
        (RadioButton) root.findViewById(R.id.main_rbtnChannel),
        (RadioButton) root.findViewById(R.id.main_rbtnMessage),
        (RadioButton) root.findViewById(R.id.main_rbtnMy),
        (RadioButton) root.findViewById(R.id.main_rbtnMore));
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
    }
  }
}
