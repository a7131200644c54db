/*
 * Holds four views passed in by a subclass, plus two layout variables: a click listener and an
 * OpenVipEntity. Both setters are abstract, so the subclass decides how a change reaches the
 * views. The getters only return the stored fields, which stay null until set.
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
 * Binding of layout fragment_open_vip.xml: the views the code reads and the layout's variables.
 * FragmentOpenVipBindingImpl finds the views and binds the variables.
 */
public abstract class FragmentOpenVipBinding extends ViewDataBinding {
  public final LinearLayout layoutTitle;
  public final TextView textTitleTitle;
  public final RecyclerView recyclerView;
  /**
   * Public for other code and also given the click listener by the subclass.
   */
  public final Button openVipButton;

  protected View.OnClickListener mClickListener;
  protected OpenVipEntity mOpenVip;

  protected FragmentOpenVipBinding(DataBindingComponent bindingComponent, View root,
      LinearLayout layoutTitle,
      TextView textTitleTitle,
      RecyclerView recyclerView,
      Button openVipButton) {
    super(bindingComponent, root);
    this.layoutTitle = layoutTitle;
    this.textTitleTitle = textTitleTitle;
    this.recyclerView = recyclerView;
    this.openVipButton = openVipButton;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setOpenVip(OpenVipEntity openVip);

  public OpenVipEntity getOpenVip() {
    return mOpenVip;
  }
}
