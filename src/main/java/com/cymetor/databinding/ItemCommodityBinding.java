package com.cymetor.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.common.viewmodel.entities.CommdityEntity;

/**
 * Binding of layout item_commodity.xml: the views the code reads and the layout's variables.
 * ItemCommodityBindingImpl finds the views and binds the variables.
 */
public abstract class ItemCommodityBinding extends ViewDataBinding {
  /**
   * Public so outside code can reach it. executeBindings never sets it.
   */
  public final ImageView commdityPhoto;

  /**
   * May be null, in which case the Impl clears both name and price.
   */
  protected CommdityEntity mCommdity;

  protected ItemCommodityBinding(DataBindingComponent bindingComponent, View root,
      ImageView commdityPhoto) {
    super(bindingComponent, root);
    this.commdityPhoto = commdityPhoto;
  }

  public abstract void setCommdity(CommdityEntity commdity);

  public CommdityEntity getCommdity() {
    return mCommdity;
  }
}
