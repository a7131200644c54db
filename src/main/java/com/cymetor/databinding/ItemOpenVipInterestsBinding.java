package com.cymetor.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.common.viewmodel.entities.VipData;

/**
 * Binding of layout item_open_vip_interests.xml: the views the code reads and the layout's variables.
 * ItemOpenVipInterestsBindingImpl finds the views and binds the variables.
 */
public abstract class ItemOpenVipInterestsBinding extends ViewDataBinding {
  /**
   * This is the layout's only variable. No views are exposed, so other code reaches them through
   * getRoot.
   */
  protected VipData mVip;

  protected ItemOpenVipInterestsBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }

  /**
   * Stores the entry and schedules a rebind. A null entry clears the agent name.
   */
  public abstract void setVip(VipData vip);

  public VipData getVip() {
    return mVip;
  }
}
