package com.cymetor.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_image_report.xml: the views the code reads.
 * ItemImageReportBindingImpl finds the views.
 */
public abstract class ItemImageReportBinding extends ViewDataBinding {
  /**
   * This is the only view. The layout has no variables, so nothing in this binding sets its
   * content.
   */
  public final ImageView selectImg;

  protected ItemImageReportBinding(DataBindingComponent bindingComponent, View root,
      ImageView selectImg) {
    super(bindingComponent, root);
    this.selectImg = selectImg;
  }
}
