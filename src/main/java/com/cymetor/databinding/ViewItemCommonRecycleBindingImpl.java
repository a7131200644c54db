/*
 * Shows a recycling entry as an image plus name, advantage, starting unit and two integral values
 * in five text views. setEntity stores the entity, marks dirty bit 0x1L and schedules
 * executeBindings with requestRebind. The constructor marks the bit too, so one pass runs before
 * any entity is set. The bg, tvGoto and titleContainer views kept by the parent class are not
 * written here, so their look and clicks are up to the caller.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.common.extension.DataBindingAdapterKt;
import com.common.viewmodel.entities.CommonRecycleEntity;
import com.cymetor.R;

/**
 * Binding of layout view_item_common_recycle.xml, written by hand in the shape of a generated one.
 */
public class ViewItemCommonRecycleBindingImpl extends ViewItemCommonRecycleBinding {
  private final ImageView imgRecycle;
  private final TextView textRecycleName;
  private final TextView textAdvantage;
  private final TextView textStartingUnit;
  private final TextView textIntegralMValue;
  private final TextView textIntegralValue;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L entity.
   */
  private long mDirtyFlags;

  public ViewItemCommonRecycleBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The three parent views are found first and passed up. The six views this class binds are
    // found after super returns, because Java sets no fields before the super call.
    super(bindingComponent, root,
        (LinearLayout) root.findViewById(R.id.bg),
        (TextView) root.findViewById(R.id.tv_goto),
        (LinearLayout) root.findViewById(R.id.title_container));
    this.imgRecycle = (ImageView) root.findViewById(R.id.img_recycle);
    this.textRecycleName = (TextView) root.findViewById(R.id.text_recycle_name);
    this.textAdvantage = (TextView) root.findViewById(R.id.text_advantage);
    this.textStartingUnit = (TextView) root.findViewById(R.id.text_starting_unit);
    this.textIntegralMValue = (TextView) root.findViewById(R.id.text_integral_m_value);
    this.textIntegralValue = (TextView) root.findViewById(R.id.text_integral_value);
    mDirtyFlags = 0x1L;
    requestRebind();
  }

  @Override
  public void setEntity(CommonRecycleEntity entity) {
    this.mEntity = entity;
    mDirtyFlags |= 0x1L;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = mDirtyFlags;
    // Clearing the flags before mEntity is read lets a setEntity during this pass schedule another
    // pass instead of being dropped.
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      CommonRecycleEntity entity = mEntity;
      Object imgRecycleValue = null;
      if (entity != null) {
        imgRecycleValue = entity.getImg();
      }
      // The image loader is called on every pass, with null when there is no entity or no img.
      DataBindingAdapterKt.loadImageForUrl(this.imgRecycle, (String) imgRecycleValue);
      Object textRecycleNameValue = null;
      if (entity != null) {
        textRecycleNameValue = entity.getName();
      }
      this.textRecycleName.setText(textRecycleNameValue != null ? String.valueOf(textRecycleNameValue) : null);
      Object textAdvantageValue = null;
      if (entity != null) {
        textAdvantageValue = entity.getAdvantage();
      }
      this.textAdvantage.setText(textAdvantageValue != null ? String.valueOf(textAdvantageValue) : null);
      Object textStartingUnitValue = null;
      if (entity != null) {
        textStartingUnitValue = entity.getStarting_unit();
      }
      this.textStartingUnit.setText(textStartingUnitValue != null ? String.valueOf(textStartingUnitValue) : null);
      Object textIntegralMValueValue = null;
      if (entity != null) {
        textIntegralMValueValue = entity.getIntegral_m_value();
      }
      // Each text goes through String.valueOf, so a number such as 500 shows as 500 with no unit
      // or label, and null empties the view.
      this.textIntegralMValue.setText(textIntegralMValueValue != null ? String.valueOf(textIntegralMValueValue) : null);
      Object textIntegralValueValue = null;
      if (entity != null) {
        textIntegralValueValue = entity.getIntegral_value();
      }
      this.textIntegralValue.setText(textIntegralValueValue != null ? String.valueOf(textIntegralValueValue) : null);
    }
  }
}
