/*
 * Finds the buy-now views under the root, passing the title-bar binding and fourteen views up to
 * the abstract binding and keeping three clickable ones private: two text views and a submit
 * button. Clicks on these and on the title bar all go to the single listener from
 * setClickListener. The setter marks bit 0x1 and asks for a rebind, and executeBindings later
 * copies and clears the flags and, if the bit was set, attaches the listener to all four.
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
 * Binding of layout fragment_buy_now.xml, written by hand in the shape of a generated one.
 */
public class FragmentBuyNowBindingImpl extends FragmentBuyNowBinding {
  private final TextView reduceNum;
  private final TextView addNum;
  private final Button submitOrder;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L clickListener.
   */
  private long mDirtyFlags;

  public FragmentBuyNowBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (IncludeTitleBarBinding) DataBindingUtil.bind(root.findViewById(R.id.include_title)),
        (ImageView) root.findViewById(R.id.iv_photo),
        (TextView) root.findViewById(R.id.title1),
        (TextView) root.findViewById(R.id.name),
        (TextView) root.findViewById(R.id.jianjie),
        (TextView) root.findViewById(R.id.jine),
        (TextView) root.findViewById(R.id.com_num),
        (TextView) root.findViewById(R.id.buy_num),
        (TextView) root.findViewById(R.id.total1),
        (LinearLayout) root.findViewById(R.id.address_view),
        (EditText) root.findViewById(R.id.input_name),
        (EditText) root.findViewById(R.id.input_tel_phone),
        (EditText) root.findViewById(R.id.input_address),
        (LinearLayout) root.findViewById(R.id.hide),
        (TextView) root.findViewById(R.id.total2));
    this.reduceNum = (TextView) root.findViewById(R.id.reduce_num);
    this.addNum = (TextView) root.findViewById(R.id.add_num);
    this.submitOrder = (Button) root.findViewById(R.id.submit_order);
    // Begins dirty so the first pass attaches the listener, null until one is set, to all four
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
    // Reset before the views are touched, so a setClickListener call made meanwhile sets a new bit
    // for the next pass.
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      View.OnClickListener clickListener = mClickListener;
      this.includeTitle.setClickListener(clickListener);
      // One listener serves both reduceNum and addNum, so it has to compare the clicked view or
      // its id to tell them apart.
      this.reduceNum.setOnClickListener(clickListener);
      this.addNum.setOnClickListener(clickListener);
      this.submitOrder.setOnClickListener(clickListener);
    }
  }
}
