/*
 * Binds the integral-details layout. The constructor finds the views, sets both dirty bits and
 * requests a rebind. setClickListener sets bit 0x1 and setDetails sets bit 0x2, and each stores
 * its value and requests a rebind. executeBindings takes a snapshot of the bits, clears them,
 * attaches the listener to the back, customer-service and buy views for 0x1, and copies the
 * entity's name and advantage into two text views for 0x2.
 */
package com.cymetor.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.common.viewmodel.entities.IntegralExchangeEntity;
import com.cymetor.R;

/**
 * Binding of layout fragment_integral_details.xml, written by hand in the shape of a generated one.
 */
public class FragmentIntegralDetailsBindingImpl extends FragmentIntegralDetailsBinding {
  /**
   * Private views reached only by executeBindings; the last two show fields of the details entity.
   */
  private final TextView goBack;
  private final TextView customerService;
  private final TextView textDetailsName;
  private final TextView textDetailsAdvantage;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L clickListener, 0x2L details.
   */
  private long mDirtyFlags;

  public FragmentIntegralDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (LinearLayout) root.findViewById(R.id.title),
        (TextView) root.findViewById(R.id.text_title_title),
        (ImageView) root.findViewById(R.id.hotel_photo),
        (WebView) root.findViewById(R.id.web_view),
        (Button) root.findViewById(R.id.buy_now),
        (Button) root.findViewById(R.id.go_declaration));
    this.goBack = (TextView) root.findViewById(R.id.go_back);
    this.customerService = (TextView) root.findViewById(R.id.customer_service);
    this.textDetailsName = (TextView) root.findViewById(R.id.text_details_name);
    this.textDetailsAdvantage = (TextView) root.findViewById(R.id.text_details_advantage);
    // Both bits start set, so the first pass installs the listener and fills, or clears, the two
    // detail texts before any setter call.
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
  public void setDetails(IntegralExchangeEntity details) {
    this.mDetails = details;
    mDirtyFlags |= 0x2L;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = mDirtyFlags;
    // Zeroed before applying, so a setter that runs during this pass is picked up by the next one.
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      View.OnClickListener clickListener = mClickListener;
      this.goBack.setOnClickListener(clickListener);
      this.customerService.setOnClickListener(clickListener);
      this.buyNow.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      IntegralExchangeEntity details = mDetails;
      Object textDetailsNameValue = null;
      // Each value is read only when details is non-null, so a null entity sets null text, which
      // shows as empty, instead of throwing.
      if (details != null) {
        textDetailsNameValue = details.getName();
      }
      // String.valueOf turns any non-null value into text, for example a name of Gift shows Gift.
      this.textDetailsName.setText(textDetailsNameValue != null ? String.valueOf(textDetailsNameValue) : null);
      Object textDetailsAdvantageValue = null;
      if (details != null) {
        textDetailsAdvantageValue = details.getAdvantage();
      }
      this.textDetailsAdvantage.setText(textDetailsAdvantageValue != null ? String.valueOf(textDetailsAdvantageValue) : null);
    }
  }
}
