/*
 * Declares the view handles of the profile ("mine") layout and its two variables, a click listener
 * and a UserBean. A subclass resolves the views and passes them to the protected constructor,
 * which keeps each one in a final field. The setters are abstract so the subclass can record which
 * variable changed, and the getters return the stored values, null until set.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.common.viewmodel.entities.UserBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of layout fragment_mine.xml: the views the code reads and the layout's variables.
 * FragmentMineBindingImpl finds the views and binds the variables.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  public final LinearLayout title;
  public final ImageView avatar;
  /**
   * Refresh container exposed to callers, who drive refreshing; the subclass binds nothing to it.
   */
  public final SmartRefreshLayout smartRefreshLayout;
  public final TextView balance;
  public final TextView personal;
  public final TextView recommend;
  public final TextView recycler;
  public final TextView purchaseOrder;

  protected View.OnClickListener mClickListener;
  /**
   * User whose name and phone the subclass shows; a null user empties both views.
   */
  protected UserBean mUser;

  protected FragmentMineBinding(DataBindingComponent bindingComponent, View root,
      LinearLayout title,
      ImageView avatar,
      SmartRefreshLayout smartRefreshLayout,
      TextView balance,
      TextView personal,
      TextView recommend,
      TextView recycler,
      TextView purchaseOrder) {
    super(bindingComponent, root);
    this.title = title;
    this.avatar = avatar;
    this.smartRefreshLayout = smartRefreshLayout;
    this.balance = balance;
    this.personal = personal;
    this.recommend = recommend;
    this.recycler = recycler;
    this.purchaseOrder = purchaseOrder;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setUser(UserBean user);

  public UserBean getUser() {
    return mUser;
  }
}
