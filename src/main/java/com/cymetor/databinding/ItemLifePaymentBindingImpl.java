/*
 * Binds one row from a LivingExpenseEntity. The photo view goes to the base class, and this class
 * finds the name text and fills it from the entity. The constructor and setLife each set the
 * single dirty bit and request a rebind, so the name is rewritten after either one.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.common.viewmodel.entities.LivingExpenseEntity;
import com.cymetor.R;

/**
 * Binding of layout item_life_payment.xml, written by hand in the shape of a generated one.
 */
public class ItemLifePaymentBindingImpl extends ItemLifePaymentBinding {
  private final TextView textLifeName;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L life.
   */
  private long mDirtyFlags;

  public ItemLifePaymentBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (ImageView) root.findViewById(R.id.life_pay_photo));
    this.textLifeName = (TextView) root.findViewById(R.id.text_life_name);
    mDirtyFlags = 0x1L;
    requestRebind();
  }

  @Override
  public void setLife(LivingExpenseEntity life) {
    this.mLife = life;
    mDirtyFlags |= 0x1L;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = mDirtyFlags;
    mDirtyFlags = 0;
    // Only the name is bound here; executeBindings never touches the photo view.
    if ((dirtyFlags & 0x1L) != 0) {
      LivingExpenseEntity life = mLife;
      Object textLifeNameValue = null;
      if (life != null) {
        textLifeNameValue = life.getName();
      }
      // A null entity or null name clears the text.
      this.textLifeName.setText(textLifeNameValue != null ? String.valueOf(textLifeNameValue) : null);
    }
  }
}
