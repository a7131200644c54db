/*
 * Holds four views and two variables for an order-detail page: a click listener and an
 * OrderDetailEntity. The constructor only stores what a subclass passes in. The setters are
 * abstract, so flagging changes and writing views is the subclass's job; each getter returns the
 * last stored value or null.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.common.viewmodel.entities.OrderDetailEntity;

/**
 * Binding of layout fragment_order_detail.xml: the views the code reads and the layout's variables.
 * FragmentOrderDetailBindingImpl finds the views and binds the variables.
 */
public abstract class FragmentOrderDetailBinding extends ViewDataBinding {
  public final IncludeTitleBarBinding includeTitle;
  public final TextView obType;
  public final ImageView ivPhoto;
  /**
   * Public for other code, and also written by the subclass with the order's tracking number.
   */
  public final TextView kuaidiNum;

  protected View.OnClickListener mClickListener;
  protected OrderDetailEntity mOrder;

  protected FragmentOrderDetailBinding(DataBindingComponent bindingComponent, View root,
      IncludeTitleBarBinding includeTitle,
      TextView obType,
      ImageView ivPhoto,
      TextView kuaidiNum) {
    super(bindingComponent, root);
    this.includeTitle = includeTitle;
    this.obType = obType;
    this.ivPhoto = ivPhoto;
    this.kuaidiNum = kuaidiNum;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setOrder(OrderDetailEntity order);

  public OrderDetailEntity getOrder() {
    return mOrder;
  }
}
