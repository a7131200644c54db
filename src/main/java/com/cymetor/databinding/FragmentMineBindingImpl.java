/*
 * Binds the profile layout. The constructor finds every view by id, sets both dirty bits and
 * requests a rebind. setClickListener sets bit 0x1 and setUser sets bit 0x2, and each stores its
 * value and requests a rebind. executeBindings takes a snapshot of the bits, clears them, sets one
 * shared click listener on fourteen views for 0x1, and copies the user's name and phone into two
 * text views for 0x2. One handler therefore receives clicks from all of those views and must tell
 * them apart by the view passed in.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.common.viewmodel.entities.UserBean;
import com.cymetor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of layout fragment_mine.xml, written by hand in the shape of a generated one.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {
  /**
   * Private views, touched only by executeBindings; the first two show user fields and the rest
   * take the listener.
   */
  private final TextView textUserName;
  private final TextView textUserPhone;
  private final TextView mineData;
  private final TextView withdraw;
  private final TextView bill;
  private final TextView myOrder;
  private final TextView myCircle;
  private final TextView shape;
  private final TextView openVip;
  private final TextView toBePartner;
  private final TextView rightsIntroduction;
  private final TextView bindingWx;
  private final TextView customerService;
  private final TextView aboutUs;
  private final TextView accountSet;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L clickListener, 0x2L user.
   */
  private long mDirtyFlags;

  public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (LinearLayout) root.findViewById(R.id.title),
        (ImageView) root.findViewById(R.id.avatar),
        (SmartRefreshLayout) root.findViewById(R.id.smart_refresh_layout),
        (TextView) root.findViewById(R.id.balance),
        (TextView) root.findViewById(R.id.personal),
        (TextView) root.findViewById(R.id.recommend),
        (TextView) root.findViewById(R.id.recycler),
        (TextView) root.findViewById(R.id.purchase_order));
    this.textUserName = (TextView) root.findViewById(R.id.text_user_name);
    this.textUserPhone = (TextView) root.findViewById(R.id.text_user_phone);
    this.mineData = (TextView) root.findViewById(R.id.mine_data);
    this.withdraw = (TextView) root.findViewById(R.id.withdraw);
    this.bill = (TextView) root.findViewById(R.id.bill);
    this.myOrder = (TextView) root.findViewById(R.id.my_order);
    this.myCircle = (TextView) root.findViewById(R.id.my_circle);
    this.shape = (TextView) root.findViewById(R.id.shape);
    this.openVip = (TextView) root.findViewById(R.id.open_vip);
    this.toBePartner = (TextView) root.findViewById(R.id.to_be_partner);
    this.rightsIntroduction = (TextView) root.findViewById(R.id.rights_introduction);
    this.bindingWx = (TextView) root.findViewById(R.id.binding_wx);
    this.customerService = (TextView) root.findViewById(R.id.customer_service);
    this.aboutUs = (TextView) root.findViewById(R.id.about_us);
    this.accountSet = (TextView) root.findViewById(R.id.account_set);
    // 0x3L marks both variables, so the first pass installs the listener and sets or clears the
    // user texts before any setter call.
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
  public void setUser(UserBean user) {
    this.mUser = user;
    mDirtyFlags |= 0x2L;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = mDirtyFlags;
    // Reset before applying, so a setter called during the pass sets its bit again and is applied
    // next time.
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      View.OnClickListener clickListener = mClickListener;
      this.mineData.setOnClickListener(clickListener);
      this.withdraw.setOnClickListener(clickListener);
      this.bill.setOnClickListener(clickListener);
      this.myOrder.setOnClickListener(clickListener);
      // purchaseOrder is a public field of the base class, yet it gets the same listener as the
      // private views. A listener set on it directly by other code is replaced whenever a pass
      // runs with bit 0x1.
      this.purchaseOrder.setOnClickListener(clickListener);
      this.myCircle.setOnClickListener(clickListener);
      this.shape.setOnClickListener(clickListener);
      this.openVip.setOnClickListener(clickListener);
      this.toBePartner.setOnClickListener(clickListener);
      this.rightsIntroduction.setOnClickListener(clickListener);
      this.bindingWx.setOnClickListener(clickListener);
      this.customerService.setOnClickListener(clickListener);
      this.aboutUs.setOnClickListener(clickListener);
      this.accountSet.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      UserBean user = mUser;
      Object textUserNameValue = null;
      // The user's fields are read only when the user is non-null, so a null user sets null text,
      // which shows as empty.
      if (user != null) {
        textUserNameValue = user.getName();
      }
      // String.valueOf turns a non-null value into text; for example, a phone value of 123 shows
      // as 123.
      this.textUserName.setText(textUserNameValue != null ? String.valueOf(textUserNameValue) : null);
      Object textUserPhoneValue = null;
      if (user != null) {
        textUserPhoneValue = user.getPhone();
      }
      this.textUserPhone.setText(textUserPhoneValue != null ? String.valueOf(textUserPhoneValue) : null);
    }
  }
}
