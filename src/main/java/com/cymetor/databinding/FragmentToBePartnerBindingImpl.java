/*
 * Binds the partner screen to a click listener and a partner entity. The constructor finds two
 * extra texts that the base class does not expose, marks both variables dirty and requests a
 * rebind. Each setter stores its value, sets its own bit and requests another rebind.
 * executeBindings then wires the listener to the back text and the partner button, and writes the
 * price with a currency sign in front.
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
 * Binding of layout fragment_to_be_partner.xml, written by hand in the shape of a generated one.
 */
public class FragmentToBePartnerBindingImpl extends FragmentToBePartnerBinding {
  private final TextView goBack;
  private final TextView textPartnerPrice;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L clickListener, 0x2L partner.
   */
  private long mDirtyFlags;

  public FragmentToBePartnerBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (LinearLayout) root.findViewById(R.id.layout_title),
        (TextView) root.findViewById(R.id.text_title_title),
        (RecyclerView) root.findViewById(R.id.recycler_view),
        (Button) root.findViewById(R.id.to_be_partner));
    this.goBack = (TextView) root.findViewById(R.id.go_back);
    this.textPartnerPrice = (TextView) root.findViewById(R.id.text_partner_price);
    // 0x3L is 0x1L | 0x2L, so the first pass sets both listeners and the price text even if
    // neither setter has been called.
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
  public void setPartner(OpenVipEntity partner) {
    this.mPartner = partner;
    mDirtyFlags |= 0x2L;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = mDirtyFlags;
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      View.OnClickListener clickListener = mClickListener;
      this.goBack.setOnClickListener(clickListener);
      this.toBePartner.setOnClickListener(clickListener);
    }
    // After a pass clears the flags, a call to setPartner alone leaves 0x2L, so only the price is
    // rewritten and the listeners stay as they are.
    if ((dirtyFlags & 0x2L) != 0) {
      OpenVipEntity partner = mPartner;
      Object textPartnerPriceValue = null;
      if (partner != null) {
        textPartnerPriceValue = partner.getPrice();
      }
      // A price of 99 shows as ￥99; a null partner or null price passes null, which TextView shows
      // as empty text.
      this.textPartnerPrice.setText(textPartnerPriceValue != null ? "￥" + textPartnerPriceValue : null);
    }
  }
}
