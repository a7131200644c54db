/*
 * Puts a notice's title into the poster's title text; the title layout, photo and QR code views
 * kept by the parent class are left to the caller. setNotice stores the entity, sets dirty bit
 * 0x1L and schedules executeBindings through requestRebind. The constructor sets the bit too, so
 * the first pass runs without a notice.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.common.viewmodel.entities.NewsContextEntity;
import com.cymetor.R;

/**
 * Binding of layout item_shape_poster.xml, written by hand in the shape of a generated one.
 */
public class ItemShapePosterBindingImpl extends ItemShapePosterBinding {
  private final TextView textPosterTitle;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L notice.
   */
  private long mDirtyFlags;

  public ItemShapePosterBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (LinearLayout) root.findViewById(R.id.layout_title),
        (ImageView) root.findViewById(R.id.iv_photo),
        (ImageView) root.findViewById(R.id.qr_code));
    this.textPosterTitle = (TextView) root.findViewById(R.id.text_poster_title);
    mDirtyFlags = 0x1L;
    requestRebind();
  }

  @Override
  public void setNotice(NewsContextEntity notice) {
    this.mNotice = notice;
    mDirtyFlags |= 0x1L;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = mDirtyFlags;
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      NewsContextEntity notice = mNotice;
      Object textPosterTitleValue = null;
      if (notice != null) {
        textPosterTitleValue = notice.getTitle();
      }
      // A null notice or title gives setText(null) and an empty title; any other value is shown
      // through String.valueOf.
      this.textPosterTitle.setText(textPosterTitleValue != null ? String.valueOf(textPosterTitleValue) : null);
    }
  }
}
