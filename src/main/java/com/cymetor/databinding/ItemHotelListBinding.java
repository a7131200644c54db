package com.cymetor.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.common.viewmodel.entities.CommonTicketEntity;

/**
 * Binding of layout item_hotel_list.xml: the views the code reads and the layout's variables.
 * ItemHotelListBindingImpl finds the views and binds the variables.
 */
public abstract class ItemHotelListBinding extends ViewDataBinding {
  /**
   * This is the only public view. The image, name and detail views are private to the Impl and
   * bound from commonEntity.
   */
  public final TextView jiage;

  /**
   * May be null, in which case the Impl clears the texts and passes null to the image loader.
   */
  protected CommonTicketEntity mCommonEntity;

  protected ItemHotelListBinding(DataBindingComponent bindingComponent, View root, TextView jiage) {
    super(bindingComponent, root);
    this.jiage = jiage;
  }

  public abstract void setCommonEntity(CommonTicketEntity commonEntity);

  public CommonTicketEntity getCommonEntity() {
    return mCommonEntity;
  }
}
