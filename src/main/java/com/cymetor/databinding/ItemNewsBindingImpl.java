/*
 * Puts a news entry's title and detail into two text views; the photo, shape and image views kept
 * by the parent class are left to the caller. setNews stores the entity, sets dirty bit 0x1L and
 * schedules executeBindings through requestRebind. The constructor sets the bit too, so the first
 * pass runs with no entity and leaves both texts empty.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.common.viewmodel.entities.NewsContextEntity;
import com.cymetor.R;

/**
 * Binding of layout item_news.xml, written by hand in the shape of a generated one.
 */
public class ItemNewsBindingImpl extends ItemNewsBinding {
  private final TextView textNewsTitle;
  private final TextView textNewsDetail;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L news.
   */
  private long mDirtyFlags;

  public ItemNewsBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (ImageView) root.findViewById(R.id.user_photo),
        (TextView) root.findViewById(R.id.shape),
        (ImageView) root.findViewById(R.id.news_img));
    this.textNewsTitle = (TextView) root.findViewById(R.id.text_news_title);
    this.textNewsDetail = (TextView) root.findViewById(R.id.text_news_detail);
    mDirtyFlags = 0x1L;
    requestRebind();
  }

  @Override
  public void setNews(NewsContextEntity news) {
    this.mNews = news;
    mDirtyFlags |= 0x1L;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = mDirtyFlags;
    // Clearing the flags before the entity is read means a setNews during binding schedules one
    // more pass.
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      NewsContextEntity news = mNews;
      Object textNewsTitleValue = null;
      if (news != null) {
        textNewsTitleValue = news.getTitle();
      }
      // A null title, or a null entity, gives setText(null) and an empty view.
      this.textNewsTitle.setText(textNewsTitleValue != null ? String.valueOf(textNewsTitleValue) : null);
      Object textNewsDetailValue = null;
      if (news != null) {
        textNewsDetailValue = news.getDetail();
      }
      this.textNewsDetail.setText(textNewsDetailValue != null ? String.valueOf(textNewsDetailValue) : null);
    }
  }
}
