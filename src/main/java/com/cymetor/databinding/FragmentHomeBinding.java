/*
 * Declares the home screen's typed view handles and its two layout variables, a click listener and
 * a Notice. A subclass resolves the views and passes them to the protected constructor, which
 * keeps each one in a final field. The abstract setters let the subclass record which variable
 * changed. The getters return the last stored value, which is null until a setter has run.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.common.viewmodel.entities.Notice;
import com.youth.banner.Banner;

/**
 * Binding of layout fragment_home.xml: the views the code reads and the layout's variables.
 * FragmentHomeBindingImpl finds the views and binds the variables.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  public final TextView title;
  public final Banner bXiangce;
  public final TextView textAnnouncement;
  public final LinearLayout hotelTicket;
  public final RecyclerView recyclerView;
  public final RecyclerView recyclerViewNews;

  protected View.OnClickListener mClickListener;
  /**
   * Notice whose title the subclass copies into textAnnouncement; a null notice leaves that text
   * empty.
   */
  protected Notice mNotice;

  protected FragmentHomeBinding(DataBindingComponent bindingComponent, View root,
      TextView title,
      Banner bXiangce,
      TextView textAnnouncement,
      LinearLayout hotelTicket,
      RecyclerView recyclerView,
      RecyclerView recyclerViewNews) {
    super(bindingComponent, root);
    this.title = title;
    this.bXiangce = bXiangce;
    this.textAnnouncement = textAnnouncement;
    this.hotelTicket = hotelTicket;
    this.recyclerView = recyclerView;
    this.recyclerViewNews = recyclerViewNews;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setNotice(Notice notice);

  public Notice getNotice() {
    return mNotice;
  }
}
