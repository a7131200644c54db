/*
 * Fills an exchange order's number, name, quantity, total and creation time into five text views.
 * setOrder stores the order, marks dirty bit 0x1L and asks requestRebind for a later
 * executeBindings pass. The constructor marks the bit as well, so a pass runs before any order is
 * set. Three of the values get a fixed label in front, and the total also gets the ￥ sign.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.common.viewmodel.entities.ExchangeOrderEntity;
import com.cymetor.R;

/**
 * Binding of layout item_order.xml, written by hand in the shape of a generated one.
 */
public class ItemOrderBindingImpl extends ItemOrderBinding {
  private final TextView textOrderno;
  private final TextView textOrderName;
  private final TextView textOrderNum;
  private final TextView textOrderTotal;
  private final TextView textOrderTime;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L order.
   */
  private long mDirtyFlags;

  public ItemOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (ImageView) root.findViewById(R.id.is_pass),
        (ImageView) root.findViewById(R.id.iv_photo),
        (TextView) root.findViewById(R.id.no_passed),
        (Button) root.findViewById(R.id.confirm_receipt),
        (TextView) root.findViewById(R.id.finished));
    this.textOrderno = (TextView) root.findViewById(R.id.text_orderno);
    this.textOrderName = (TextView) root.findViewById(R.id.text_order_name);
    this.textOrderNum = (TextView) root.findViewById(R.id.text_order_num);
    this.textOrderTotal = (TextView) root.findViewById(R.id.text_order_total);
    this.textOrderTime = (TextView) root.findViewById(R.id.text_order_time);
    mDirtyFlags = 0x1L;
    requestRebind();
  }

  @Override
  public void setOrder(ExchangeOrderEntity order) {
    this.mOrder = order;
    mDirtyFlags |= 0x1L;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = mDirtyFlags;
    // Cleared before binding, so a setOrder that arrives during the pass is not lost.
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      ExchangeOrderEntity order = mOrder;
      Object textOrdernoValue = null;
      if (order != null) {
        textOrdernoValue = order.getOrderno();
      }
      // The label is added only for a non-null value: order number 1001 shows as the label
      // followed by 1001, while a null number leaves the view empty rather than showing a bare
      // label.
      this.textOrderno.setText(textOrdernoValue != null ? "订单号：" + textOrdernoValue : null);
      Object textOrderNameValue = null;
      if (order != null) {
        textOrderNameValue = order.getName();
      }
      this.textOrderName.setText(textOrderNameValue != null ? String.valueOf(textOrderNameValue) : null);
      Object textOrderNumValue = null;
      if (order != null) {
        textOrderNumValue = order.getNum();
      }
      this.textOrderNum.setText(textOrderNumValue != null ? "数量：" + textOrderNumValue : null);
      Object textOrderTotalValue = null;
      if (order != null) {
        textOrderTotalValue = order.getTotal();
      }
      // String concatenation prints the total as it is, so a total of 25.5 ends in ￥25.5; no
      // rounding or decimal formatting is done here.
      this.textOrderTotal.setText(textOrderTotalValue != null ? "合计：￥" + textOrderTotalValue : null);
      Object textOrderTimeValue = null;
      if (order != null) {
        textOrderTimeValue = order.getCreate_time();
      }
      this.textOrderTime.setText(textOrderTimeValue != null ? String.valueOf(textOrderTimeValue) : null);
    }
  }
}
