/*
 * Fills an order-detail page from an OrderDetailEntity and wires one click listener to the title
 * bar, the copy view and the confirm button. Each setter stores its value, sets bit 0x1L for the
 * listener or 0x2L for the order, and requests a rebind. executeBindings copies and clears the
 * flags, then for each set bit either hands the listener on or rewrites all ten order views, each
 * from one null-guarded getter.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.common.viewmodel.entities.GoodsEntity;
import com.common.viewmodel.entities.OrderDetailEntity;
import com.cymetor.R;

/**
 * Binding of layout fragment_order_detail.xml, written by hand in the shape of a generated one.
 */
public class FragmentOrderDetailBindingImpl extends FragmentOrderDetailBinding {
  /**
   * Eleven views used only by executeBindings; obType and ivPhoto, held by the superclass, are not
   * written here.
   */
  private final TextView textGoodName;
  private final TextView textOrderCount;
  private final TextView textOrderTotal;
  private final TextView textOrderno;
  private final TextView textCreateTime;
  private final TextView textRecycleUser;
  private final TextView textRecyclePhone;
  private final TextView textRecycleArea;
  private final TextView textCourierCompany;
  private final TextView copyButton;
  private final Button confirmReceipt;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L clickListener, 0x2L order.
   */
  private long mDirtyFlags;

  public FragmentOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The included title bar gets its own binding through DataBindingUtil.bind, so the listener
    // can be passed through that binding's setter.
    super(bindingComponent, root,
        (IncludeTitleBarBinding) DataBindingUtil.bind(root.findViewById(R.id.include_title)),
        (TextView) root.findViewById(R.id.ob_type),
        (ImageView) root.findViewById(R.id.iv_photo),
        (TextView) root.findViewById(R.id.kuaidi_num));
    this.textGoodName = (TextView) root.findViewById(R.id.text_good_name);
    this.textOrderCount = (TextView) root.findViewById(R.id.text_order_count);
    this.textOrderTotal = (TextView) root.findViewById(R.id.text_order_total);
    this.textOrderno = (TextView) root.findViewById(R.id.text_orderno);
    this.textCreateTime = (TextView) root.findViewById(R.id.text_create_time);
    this.textRecycleUser = (TextView) root.findViewById(R.id.text_recycle_user);
    this.textRecyclePhone = (TextView) root.findViewById(R.id.text_recycle_phone);
    this.textRecycleArea = (TextView) root.findViewById(R.id.text_recycle_area);
    this.textCourierCompany = (TextView) root.findViewById(R.id.text_courier_company);
    this.copyButton = (TextView) root.findViewById(R.id.copy_button);
    this.confirmReceipt = (Button) root.findViewById(R.id.confirm_receipt);
    // Both bits start set, so the first pass gives all three targets the current listener and
    // fills or empties every order view.
    mDirtyFlags = 0x3L;
    requestRebind();
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    mDirtyFlags |= 0x1L;
    requestRebind();
  }

  @Override
  public void setOrder(OrderDetailEntity order) {
    // A new order replaces the old one as a whole; a null order empties all ten views on the next
    // pass.
    this.mOrder = order;
    mDirtyFlags |= 0x2L;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = mDirtyFlags;
    // Clearing before the writes means a setter called during this pass is applied on a later pass
    // instead of being dropped.
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      View.OnClickListener clickListener = mClickListener;
      // One listener serves three targets, so a handler can tell the copy and confirm views apart
      // only by the view it receives.
      this.includeTitle.setClickListener(clickListener);
      this.copyButton.setOnClickListener(clickListener);
      this.confirmReceipt.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      OrderDetailEntity order = mOrder;
      Object textGoodNameValue = null;
      if (order != null) {
        // The goods name needs two null checks, on the order and on getGood(); if either is null
        // the view is emptied.
        GoodsEntity orderGood = order.getGood();
        if (orderGood != null) {
          textGoodNameValue = orderGood.getName();
        }
      }
      this.textGoodName.setText(textGoodNameValue != null ? String.valueOf(textGoodNameValue) : null);
      Object textOrderCountValue = null;
      if (order != null) {
        textOrderCountValue = order.getCount();
      }
      // Most fields get a fixed label by string concatenation: a count of 3 shows as "数量：3", and a
      // total of 12.5 as "合计：￥12.5". A null value empties the view, so a label never appears
      // alone.
      this.textOrderCount.setText(textOrderCountValue != null ? "数量：" + textOrderCountValue : null);
      Object textOrderTotalValue = null;
      if (order != null) {
        textOrderTotalValue = order.getTotal();
      }
      this.textOrderTotal.setText(textOrderTotalValue != null ? "合计：￥" + textOrderTotalValue : null);
      Object textOrdernoValue = null;
      if (order != null) {
        textOrdernoValue = order.getOrderno();
      }
      this.textOrderno.setText(textOrdernoValue != null ? "订单编号：" + textOrdernoValue : null);
      Object textCreateTimeValue = null;
      if (order != null) {
        textCreateTimeValue = order.getCreate_time();
      }
      this.textCreateTime.setText(textCreateTimeValue != null ? "下单时间：" + textCreateTimeValue : null);
      Object textRecycleUserValue = null;
      if (order != null) {
        textRecycleUserValue = order.getRecycle_user();
      }
      this.textRecycleUser.setText(textRecycleUserValue != null ? "收货人：" + textRecycleUserValue : null);
      Object textRecyclePhoneValue = null;
      if (order != null) {
        textRecyclePhoneValue = order.getRecycle_phone();
      }
      this.textRecyclePhone.setText(textRecyclePhoneValue != null ? "联系电话：" + textRecyclePhoneValue : null);
      Object textRecycleAreaValue = null;
      if (order != null) {
        textRecycleAreaValue = order.getRecycle_area();
      }
      this.textRecycleArea.setText(textRecycleAreaValue != null ? "收货地址：" + textRecycleAreaValue : null);
      Object textCourierCompanyValue = null;
      if (order != null) {
        textCourierCompanyValue = order.getCourier_company();
      }
      this.textCourierCompany.setText(textCourierCompanyValue != null ? "快递公司：" + textCourierCompanyValue : null);
      Object kuaidiNumValue = null;
      if (order != null) {
        kuaidiNumValue = order.getTracking_number();
      }
      // Unlike most fields above, the tracking number is written without a label, into a view the
      // superclass exposes.
      this.kuaidiNum.setText(kuaidiNumValue != null ? String.valueOf(kuaidiNumValue) : null);
    }
  }
}
