/*
 * Finds the detail screen's views by id once. On each binding pass it copies the click listener
 * onto the back and customer-service views, and the details entity's name, image and description
 * onto the title, image and text views. Setters only record a dirty bit and request a rebind;
 * executeBindings writes the views for whichever bits are set.
 */
package com.cymetor.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.common.extension.DataBindingAdapterKt;
import com.common.viewmodel.entities.CommonDetailsEntity;
import com.cymetor.R;

/**
 * Binding of layout activity_common_detail.xml, written by hand in the shape of a generated one.
 */
public class ActivityCommonDetailBindingImpl extends ActivityCommonDetailBinding {
  private final TextView goBack;
  private final TextView customerService;
  private final ImageView imgDetail;
  private final TextView textName;
  private final TextView textDesc;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L clickListener, 0x2L details.
   */
  private long mDirtyFlags;

  public ActivityCommonDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (TextView) root.findViewById(R.id.title),
        (TextView) root.findViewById(R.id.price_view),
        (WebView) root.findViewById(R.id.web_view),
        (TextView) root.findViewById(R.id.goto_report));
    this.goBack = (TextView) root.findViewById(R.id.go_back);
    this.customerService = (TextView) root.findViewById(R.id.customer_service);
    this.imgDetail = (ImageView) root.findViewById(R.id.img_detail);
    this.textName = (TextView) root.findViewById(R.id.text_name);
    this.textDesc = (TextView) root.findViewById(R.id.text_desc);
    // Both bits start set, so the first pass writes every bound view even if no setter has run:
    // the listeners become null and the texts empty.
    mDirtyFlags = 0x3L;
    requestRebind();
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    // OR keeps any other pending bit, so setting the listener and then the details before the next
    // frame gives flags 0x3 and one pass updates both.
    mDirtyFlags |= 0x1L;
    requestRebind();
  }

  @Override
  public void setDetails(CommonDetailsEntity details) {
    this.mDetails = details;
    mDirtyFlags |= 0x2L;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = mDirtyFlags;
    // Cleared before the views are written, so a setter called during the pass sets a fresh bit
    // and schedules another pass instead of being wiped.
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      View.OnClickListener clickListener = mClickListener;
      this.goBack.setOnClickListener(clickListener);
      this.customerService.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      CommonDetailsEntity details = mDetails;
      Object titleValue = null;
      // With null details every value stays null, so all three text views show empty text.
      if (details != null) {
        titleValue = details.getName();
      }
      this.title.setText(titleValue != null ? String.valueOf(titleValue) : null);
      Object imgDetailValue = null;
      if (details != null) {
        imgDetailValue = details.getDetail_img();
      }
      // The cast expects getDetail_img to give a String or null.
      DataBindingAdapterKt.loadImageForUrl(this.imgDetail, (String) imgDetailValue);
      Object textNameValue = null;
      if (details != null) {
        textNameValue = details.getName();
      }
      this.textName.setText(textNameValue != null ? String.valueOf(textNameValue) : null);
      Object textDescValue = null;
      if (details != null) {
        textDescValue = details.getDesc();
      }
      this.textDesc.setText(textDescValue != null ? String.valueOf(textDescValue) : null);
    }
  }
}
