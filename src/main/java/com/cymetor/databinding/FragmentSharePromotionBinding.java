package com.cymetor.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout fragment_share_promotion.xml: the views the code reads and the layout's variables.
 * FragmentSharePromotionBindingImpl finds the views and binds the variables.
 */
public abstract class FragmentSharePromotionBinding extends ViewDataBinding {
  /**
   * Nested binding of the included title bar. setClickListener in the subclass forwards the
   * listener to it.
   */
  public final IncludeTitleBarBinding includeTitle;
  public final RecyclerView recyclerView;

  /**
   * Written by setClickListener. Views get it only on the next executeBindings pass, so the getter
   * can run ahead of what the views show.
   */
  protected View.OnClickListener mClickListener;

  protected FragmentSharePromotionBinding(DataBindingComponent bindingComponent, View root,
      IncludeTitleBarBinding includeTitle,
      RecyclerView recyclerView) {
    super(bindingComponent, root);
    this.includeTitle = includeTitle;
    this.recyclerView = recyclerView;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
