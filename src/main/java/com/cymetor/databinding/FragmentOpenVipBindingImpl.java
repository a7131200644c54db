/*
 * Binds a click listener to the back view and the open button, and shows the price from an
 * OpenVipEntity. Each setter stores its value, sets its bit in mDirtyFlags (0x1L listener, 0x2L
 * entity) and requests a rebind. executeBindings updates only the flagged parts.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.common.viewmodel.entities.OpenVipEntity;
import com.cymetor.R;

/**
 * Binding of layout fragment_open_vip.xml, written by hand in the shape of a generated one.
 */
public class FragmentOpenVipBindingImpl extends FragmentOpenVipBinding {
  private final TextView goBack;
  private final TextView textVipPrice;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L clickListener, 0x2L openVip.
   */
  private long mDirtyFlags;

  public FragmentOpenVipBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (LinearLayout) root.findViewById(R.id.layout_title),
        (TextView) root.findViewById(R.id.text_title_title),
        (RecyclerView) root.findViewById(R.id.recycler_view),
        (Button) root.findViewById(R.id.open_vip_button));
    this.goBack = (TextView) root.findViewById(R.id.go_back);
    this.textVipPrice = (TextView) root.findViewById(R.id.text_vip_price);
    // 0x3L marks both variables, so the first pass empties the price and attaches a null listener
    // until real values arrive.
    mDirtyFlags = 0x3L;
    requestRebind();
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    mDirtyFlags |= 0x1L;
    requestRebind();
  }

  @Override
  public void setOpenVip(OpenVipEntity openVip) {
    this.mOpenVip = openVip;
    mDirtyFlags |= 0x2L;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = mDirtyFlags;
    // Cleared before the views are written, so a setter called mid-pass is picked up on a later
    // pass.
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      View.OnClickListener clickListener = mClickListener;
      this.goBack.setOnClickListener(clickListener);
      this.openVipButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      OpenVipEntity openVip = mOpenVip;
      Object textVipPriceValue = null;
      if (openVip != null) {
        textVipPriceValue = openVip.getPrice();
      }
      // The price is shown after a literal ￥ by string concatenation: a getPrice() of 99 gives
      // "￥99". A null entity or null price empties the view rather than showing the sign alone.
      this.textVipPrice.setText(textVipPriceValue != null ? "￥" + textVipPriceValue : null);
    }
  }
}
