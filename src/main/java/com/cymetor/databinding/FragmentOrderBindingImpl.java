package com.cymetor.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.cymetor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of layout fragment_order.xml, written by hand in the shape of a generated one.
 */
public class FragmentOrderBindingImpl extends FragmentOrderBinding {
  /**
   * The root is cast directly, so fragment_order.xml must have a SmartRefreshLayout as its root
   * element. Any other root throws ClassCastException here.
   */
  public FragmentOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (SmartRefreshLayout) root,
        (RecyclerView) root.findViewById(R.id.recycler_view));
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    // Stored only. With no dirty bit and no rebind request, setting it changes no view.
    this.mClickListener = clickListener;
  }

  @Override
  protected void executeBindings() {
    // no view of this layout shows a variable or takes the click listener
  }
}
