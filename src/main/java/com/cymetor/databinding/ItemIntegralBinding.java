package com.cymetor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.common.viewmodel.entities.IntegraListEntity;

/**
 * Binding of layout item_integral.xml: the views the code reads and the layout's variables.
 * ItemIntegralBindingImpl finds the views and binds the variables.
 */
public abstract class ItemIntegralBinding extends ViewDataBinding {
  /**
   * This is the layout root itself, so item_integral.xml must have a LinearLayout at its root.
   */
  public final LinearLayout layoutBack;
  /**
   * Never set by executeBindings. Only the title text is bound from integral.
   */
  public final ImageView integralPhoto;

  protected IntegraListEntity mIntegral;

  protected ItemIntegralBinding(DataBindingComponent bindingComponent, View root,
      LinearLayout layoutBack,
      ImageView integralPhoto) {
    super(bindingComponent, root);
    this.layoutBack = layoutBack;
    this.integralPhoto = integralPhoto;
  }

  public abstract void setIntegral(IntegraListEntity integral);

  public IntegraListEntity getIntegral() {
    return mIntegral;
  }
}
