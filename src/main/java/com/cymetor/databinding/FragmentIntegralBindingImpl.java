package com.cymetor.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.cymetor.R;

/**
 * Binding of layout fragment_integral.xml, written by hand in the shape of a generated one.
 */
public class FragmentIntegralBindingImpl extends FragmentIntegralBinding {
  public FragmentIntegralBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (TextView) root.findViewById(R.id.title),
        (RecyclerView) root.findViewById(R.id.recycler_view));
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    // Only stores the listener: with no view to receive it there are no dirty flags and no rebind
    // is requested.
    this.mClickListener = clickListener;
  }

  @Override
  protected void executeBindings() {
    // no view of this layout shows a variable or takes the click listener
  }
}
