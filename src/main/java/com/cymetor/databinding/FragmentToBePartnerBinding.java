/*
 * Declares the partner screen's binding. It holds the title row, title text, recycler view and
 * partner button, which FragmentToBePartnerBindingImpl finds by id. It also holds two layout
 * variables, a click listener and a partner entity. The subclass stores each variable in its
 * protected field through the abstract setters, and the getters read those fields back.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.common.viewmodel.entities.OpenVipEntity;

/**
 * Binding of layout fragment_to_be_partner.xml: the views the code reads and the layout's variables.
 * FragmentToBePartnerBindingImpl finds the views and binds the variables.
 */
public abstract class FragmentToBePartnerBinding extends ViewDataBinding {
  public final LinearLayout layoutTitle;
  public final TextView textTitleTitle;
  public final RecyclerView recyclerView;
  public final Button toBePartner;

  protected View.OnClickListener mClickListener;
  /**
   * Set only through setPartner; the subclass reads it to fill the price text, and it may be null.
   */
  protected OpenVipEntity mPartner;

  protected FragmentToBePartnerBinding(DataBindingComponent bindingComponent, View root,
      LinearLayout layoutTitle,
      TextView textTitleTitle,
      RecyclerView recyclerView,
      Button toBePartner) {
    super(bindingComponent, root);
    this.layoutTitle = layoutTitle;
    this.textTitleTitle = textTitleTitle;
    this.recyclerView = recyclerView;
    this.toBePartner = toBePartner;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setPartner(OpenVipEntity partner);

  public OpenVipEntity getPartner() {
    return mPartner;
  }
}
