/*
 * Declares the view handles of the my-circle layout and its two variables, a click listener and a
 * MyCircleEntity. A subclass passes the found views to the protected constructor, which stores
 * each one in a final field, the title bar and referrer parts among them. The setters are
 * abstract, so how a change reaches the views depends on the subclass. The getters return the
 * fields as stored.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.common.viewmodel.entities.MyCircleEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of layout fragment_my_circle.xml: the views the code reads and the layout's variables.
 * FragmentMyCircleBindingImpl finds the views and binds the variables.
 */
public abstract class FragmentMyCircleBinding extends ViewDataBinding {
  /**
   * Title bar container; its caption view is held separately in textTitleTitle.
   */
  public final LinearLayout layoutTitle;
  public final TextView textTitleTitle;
  public final ImageView avatar;
  public final TextView myReferrerTitle;
  /**
   * Container for the referrer section, with myReferrerTitle as its heading view and
   * recommendAvatar as its image.
   */
  public final LinearLayout myReferrerCon;
  public final ImageView recommendAvatar;
  /**
   * Refresh container around the list, exposed so callers can start and end refreshes.
   */
  public final SmartRefreshLayout smartRefreshLayout;
  public final RecyclerView recyclerView;

  /**
   * Defaults to null; getClickListener returns it as stored.
   */
  protected View.OnClickListener mClickListener;
  /**
   * Defaults to null; getCircle returns the value as the subclass stored it.
   */
  protected MyCircleEntity mCircle;

  protected FragmentMyCircleBinding(DataBindingComponent bindingComponent, View root,
      LinearLayout layoutTitle,
      TextView textTitleTitle,
      ImageView avatar,
      TextView myReferrerTitle,
      LinearLayout myReferrerCon,
      ImageView recommendAvatar,
      SmartRefreshLayout smartRefreshLayout,
      RecyclerView recyclerView) {
    super(bindingComponent, root);
    this.layoutTitle = layoutTitle;
    this.textTitleTitle = textTitleTitle;
    this.avatar = avatar;
    this.myReferrerTitle = myReferrerTitle;
    this.myReferrerCon = myReferrerCon;
    this.recommendAvatar = recommendAvatar;
    this.smartRefreshLayout = smartRefreshLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Left abstract so the subclass that stores the entity can also mark the change for its next
   * rebind.
   */
  public abstract void setCircle(MyCircleEntity circle);

  public MyCircleEntity getCircle() {
    return mCircle;
  }
}
