package com.cymetor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.common.viewmodel.entities.CommonRecycleEntity;

/**
 * Binding of layout view_item_common_recycle.xml: the views the code reads and the layout's variables.
 * ViewItemCommonRecycleBindingImpl finds the views and binds the variables.
 */
public abstract class ViewItemCommonRecycleBinding extends ViewDataBinding {
  /**
   * Views other code reads or styles. The binding never writes them.
   */
  public final LinearLayout bg;
  public final TextView tvGoto;
  public final LinearLayout titleContainer;

  protected CommonRecycleEntity mEntity;

  protected ViewItemCommonRecycleBinding(DataBindingComponent bindingComponent, View root,
      LinearLayout bg,
      TextView tvGoto,
      LinearLayout titleContainer) {
    super(bindingComponent, root);
    this.bg = bg;
    this.tvGoto = tvGoto;
    this.titleContainer = titleContainer;
  }

  /**
   * Stores the entry and schedules a rebind. A null entry clears the image and all five texts.
   */
  public abstract void setEntity(CommonRecycleEntity entity);

  public CommonRecycleEntity getEntity() {
    return mEntity;
  }
}
