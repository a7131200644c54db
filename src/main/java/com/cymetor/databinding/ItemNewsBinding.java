package com.cymetor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.common.viewmodel.entities.NewsContextEntity;

/**
 * Binding of layout item_news.xml: the views the code reads and the layout's variables.
 * ItemNewsBindingImpl finds the views and binds the variables.
 */
public abstract class ItemNewsBinding extends ViewDataBinding {
  /**
   * Views other code reads directly. They are set once here and never replaced.
   */
  public final ImageView userPhoto;
  public final TextView shape;
  public final ImageView newsImg;

  protected NewsContextEntity mNews;

  protected ItemNewsBinding(DataBindingComponent bindingComponent, View root,
      ImageView userPhoto,
      TextView shape,
      ImageView newsImg) {
    super(bindingComponent, root);
    this.userPhoto = userPhoto;
    this.shape = shape;
    this.newsImg = newsImg;
  }

  /**
   * Stores the news item and schedules a rebind. The binding writes only the title and detail and
   * never touches the image views.
   */
  public abstract void setNews(NewsContextEntity news);

  public NewsContextEntity getNews() {
    return mNews;
  }
}
