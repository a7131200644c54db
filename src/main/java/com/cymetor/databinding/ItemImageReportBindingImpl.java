package com.cymetor.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import com.cymetor.R;

/**
 * Binding of layout item_image_report.xml, written by hand in the shape of a generated one.
 */
public class ItemImageReportBindingImpl extends ItemImageReportBinding {

  /**
   * There are no dirty flags and no requestRebind, because with no variables executeBindings has
   * nothing to apply.
   */
  public ItemImageReportBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (ImageView) root.findViewById(R.id.select_img));
  }

  @Override
  protected void executeBindings() {
    // this layout has no variables
  }
}
