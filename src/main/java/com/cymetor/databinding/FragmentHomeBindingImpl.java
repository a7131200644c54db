/*
 * Binds the home layout. The constructor finds every view by id, marks both variables dirty and
 * requests a rebind. Each setter stores its value, sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings takes a snapshot of the bits, clears them, sets the shared click
 * listener on six views for bit 0x1 and puts the notice title into textAnnouncement for bit 0x2.
 * Bits set between two passes accumulate, so several setter calls end in one pass.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.common.viewmodel.entities.Notice;
import com.cymetor.R;
import com.youth.banner.Banner;

/**
 * Binding of layout fragment_home.xml, written by hand in the shape of a generated one.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {
  /**
   * Private views that take the click listener; nothing outside executeBindings can reach them.
   */
  private final TextView bankRecycle;
  private final TextView couponRecycle;
  private final TextView mileageRecycle;
  private final TextView hotel;
  private final TextView airTickets;
  private final TextView ticket;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L clickListener, 0x2L notice.
   */
  private long mDirtyFlags;

  public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (TextView) root.findViewById(R.id.title),
        (Banner) root.findViewById(R.id.b_xiangce),
        (TextView) root.findViewById(R.id.text_announcement),
        (LinearLayout) root.findViewById(R.id.hotel_ticket),
        (RecyclerView) root.findViewById(R.id.recycler_view),
        (RecyclerView) root.findViewById(R.id.recycler_view_news));
    this.bankRecycle = (TextView) root.findViewById(R.id.bank_recycle);
    this.couponRecycle = (TextView) root.findViewById(R.id.coupon_recycle);
    this.mileageRecycle = (TextView) root.findViewById(R.id.mileage_recycle);
    this.hotel = (TextView) root.findViewById(R.id.hotel);
    this.airTickets = (TextView) root.findViewById(R.id.air_tickets);
    this.ticket = (TextView) root.findViewById(R.id.ticket);
    // 0x3L sets both bits, so the first pass applies the listener and the notice even if neither
    // setter ran; with a null notice that clears the announcement text.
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
  public void setNotice(Notice notice) {
    this.mNotice = notice;
    mDirtyFlags |= 0x2L;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = mDirtyFlags;
    // Cleared before applying, so a setter that runs during this pass marks its bit again instead
    // of having it wiped.
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      View.OnClickListener clickListener = mClickListener;
      this.bankRecycle.setOnClickListener(clickListener);
      this.couponRecycle.setOnClickListener(clickListener);
      this.mileageRecycle.setOnClickListener(clickListener);
      this.hotel.setOnClickListener(clickListener);
      this.airTickets.setOnClickListener(clickListener);
      this.ticket.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      Notice notice = mNotice;
      Object textAnnouncementValue = null;
      // Example: if only setNotice ran, the flags are 0x2 and the listener branch is skipped. A
      // notice titled News shows News, while a null notice or a null title sets null text, which a
      // TextView shows as empty.
      if (notice != null) {
        textAnnouncementValue = notice.getTitle();
      }
      this.textAnnouncement.setText(textAnnouncementValue != null ? String.valueOf(textAnnouncementValue) : null);
    }
  }
}
