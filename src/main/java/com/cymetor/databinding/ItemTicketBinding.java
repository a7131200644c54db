package com.cymetor.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.common.viewmodel.entities.CommonTicketEntity;

/**
 * Binding of layout item_ticket.xml: the views the code reads and the layout's variables.
 * ItemTicketBindingImpl finds the views and binds the variables.
 */
public abstract class ItemTicketBinding extends ViewDataBinding {
  /**
   * This is the layout's only variable. No views are exposed, so only the binding writes the image
   * and texts.
   */
  protected CommonTicketEntity mCommonEntity;

  protected ItemTicketBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }

  /**
   * Stores the ticket and schedules a rebind. A null ticket clears the image and texts.
   */
  public abstract void setCommonEntity(CommonTicketEntity commonEntity);

  public CommonTicketEntity getCommonEntity() {
    return mCommonEntity;
  }
}
