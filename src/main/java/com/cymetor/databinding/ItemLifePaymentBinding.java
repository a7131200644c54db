package com.cymetor.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.common.viewmodel.entities.LivingExpenseEntity;

/**
 * Binding of layout item_life_payment.xml: the views the code reads and the layout's variables.
 * ItemLifePaymentBindingImpl finds the views and binds the variables.
 */
public abstract class ItemLifePaymentBinding extends ViewDataBinding {
  /**
   * Public and never set by executeBindings. Only the name text comes from life.
   */
  public final ImageView lifePayPhoto;

  /**
   * May be null, in which case the Impl clears the name.
   */
  protected LivingExpenseEntity mLife;

  protected ItemLifePaymentBinding(DataBindingComponent bindingComponent, View root,
      ImageView lifePayPhoto) {
    super(bindingComponent, root);
    this.lifePayPhoto = lifePayPhoto;
  }

  public abstract void setLife(LivingExpenseEntity life);

  public LivingExpenseEntity getLife() {
    return mLife;
  }
}
