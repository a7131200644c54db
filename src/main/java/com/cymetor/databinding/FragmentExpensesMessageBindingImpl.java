/*
 * Finds the expenses-message views under the root, passing the title-bar binding and eleven views
 * to the abstract binding and keeping the finish button private. One click listener serves the
 * title bar, the selectProvince row and that button. setClickListener stores it, sets bit 0x1 and
 * requests a rebind, and executeBindings later copies and zeroes the flags and attaches the
 * listener only when the bit was set.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.cymetor.R;

/**
 * Binding of layout fragment_expenses_message.xml, written by hand in the shape of a generated one.
 */
public class FragmentExpensesMessageBindingImpl extends FragmentExpensesMessageBinding {
  private final Button buttonFinish;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L clickListener.
   */
  private long mDirtyFlags;

  public FragmentExpensesMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (IncludeTitleBarBinding) DataBindingUtil.bind(root.findViewById(R.id.include_title)),
        (LinearLayout) root.findViewById(R.id.select_province),
        (TextView) root.findViewById(R.id.text_province),
        (LinearLayout) root.findViewById(R.id.user_num),
        (EditText) root.findViewById(R.id.ka_n),
        (LinearLayout) root.findViewById(R.id.pay),
        (EditText) root.findViewById(R.id.pay_num),
        (LinearLayout) root.findViewById(R.id.tel),
        (EditText) root.findViewById(R.id.input_tel_phone),
        (EditText) root.findViewById(R.id.ka),
        (RecyclerView) root.findViewById(R.id.recycler_view),
        (EditText) root.findViewById(R.id.jine));
    this.buttonFinish = (Button) root.findViewById(R.id.button_finish);
    // Starts dirty so the first pass attaches the listener, null until one is set, to all three
    // targets.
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
    // Zeroing here keeps a pass with no setter call since the last one from touching the views
    // again.
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      View.OnClickListener clickListener = mClickListener;
      this.includeTitle.setClickListener(clickListener);
      // The selectProvince row shares the listener with the buttons, so the listener must compare
      // the clicked view or its id to tell them apart.
      this.selectProvince.setOnClickListener(clickListener);
      this.buttonFinish.setOnClickListener(clickListener);
    }
  }
}
