/*
 * Binds one list row from the entity given to setIntegral. The root view itself goes to the base
 * class as the back layout, so the layout's root must be a LinearLayout. The photo is found by id.
 * executeBindings writes only the title text, and it runs after the constructor or setIntegral
 * sets the dirty bit and requests a rebind.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.common.viewmodel.entities.IntegraListEntity;
import com.cymetor.R;

/**
 * Binding of layout item_integral.xml, written by hand in the shape of a generated one.
 */
public class ItemIntegralBindingImpl extends ItemIntegralBinding {
  private final TextView textIntegralTitle;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L integral.
   */
  private long mDirtyFlags;

  public ItemIntegralBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (LinearLayout) root,
        (ImageView) root.findViewById(R.id.integral_photo));
    this.textIntegralTitle = (TextView) root.findViewById(R.id.text_integral_title);
    mDirtyFlags = 0x1L;
    requestRebind();
  }

  @Override
  public void setIntegral(IntegraListEntity integral) {
    this.mIntegral = integral;
    mDirtyFlags |= 0x1L;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = mDirtyFlags;
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      IntegraListEntity integral = mIntegral;
      Object textIntegralTitleValue = null;
      if (integral != null) {
        textIntegralTitleValue = integral.getTitle();
      }
      // A null entity or null title leaves the text empty.
      this.textIntegralTitle.setText(textIntegralTitleValue != null ? String.valueOf(textIntegralTitleValue) : null);
    }
  }
}
