package com.cymetor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.common.viewmodel.entities.NewsContextEntity;

/**
 * Binding of layout item_shape_poster.xml: the views the code reads and the layout's variables.
 * ItemShapePosterBindingImpl finds the views and binds the variables.
 */
public abstract class ItemShapePosterBinding extends ViewDataBinding {
  /**
   * Views other code reads directly, including the photo and QR code slots. The binding never
   * writes them.
   */
  public final LinearLayout layoutTitle;
  public final ImageView ivPhoto;
  public final ImageView qrCode;

  protected NewsContextEntity mNotice;

  protected ItemShapePosterBinding(DataBindingComponent bindingComponent, View root,
      LinearLayout layoutTitle,
      ImageView ivPhoto,
      ImageView qrCode) {
    super(bindingComponent, root);
    this.layoutTitle = layoutTitle;
    this.ivPhoto = ivPhoto;
    this.qrCode = qrCode;
  }

  /**
   * Stores the notice and schedules a rebind. Only its title is bound, and a null notice empties
   * it.
   */
  public abstract void setNotice(NewsContextEntity notice);

  public NewsContextEntity getNotice() {
    return mNotice;
  }
}
