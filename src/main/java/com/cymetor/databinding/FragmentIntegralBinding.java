package com.cymetor.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout fragment_integral.xml: the views the code reads and the layout's variables.
 * FragmentIntegralBindingImpl finds the views and binds the variables.
 */
public abstract class FragmentIntegralBinding extends ViewDataBinding {
  /**
   * Title and list are exposed for the caller to fill; the binding itself writes nothing into
   * them.
   */
  public final TextView title;
  public final RecyclerView recyclerView;

  /**
   * Kept for getClickListener only; the binding gives it to no view of this layout.
   */
  protected View.OnClickListener mClickListener;

  protected FragmentIntegralBinding(DataBindingComponent bindingComponent, View root,
      TextView title,
      RecyclerView recyclerView) {
    super(bindingComponent, root);
    this.title = title;
    this.recyclerView = recyclerView;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
