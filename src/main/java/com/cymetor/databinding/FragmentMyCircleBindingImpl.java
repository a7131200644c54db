/*
 * Keeps a circle screen's views in step with two layout variables: a click listener and a
 * MyCircleEntity. Each setter stores its value in an inherited field, sets that variable's bit in
 * mDirtyFlags and calls requestRebind, so ViewDataBinding runs executeBindings later.
 * executeBindings then pushes only the flagged variables into the views. The constructor finds
 * every view once and marks both bits, so the first pass fills all of them even before anything is
 * set.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.common.viewmodel.entities.MyCircleEntity;
import com.common.viewmodel.entities.PrevEntity;
import com.cymetor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of layout fragment_my_circle.xml, written by hand in the shape of a generated one.
 */
public class FragmentMyCircleBindingImpl extends FragmentMyCircleBinding {
  /**
   * Views that only this class writes to, found once in the constructor and held for the binding's
   * life; views read by other code go to the superclass instead.
   */
  private final TextView goBack;
  private final TextView textCircleName;
  private final TextView textNextCount;
  private final TextView textNextsCount;
  private final TextView textExpectProfit;
  private final TextView textOwnProfit;
  private final TextView textPrevName;
  private final TextView textPrevPhone;
  private final TextView dialPhone;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L clickListener, 0x2L circle.
   */
  private long mDirtyFlags;

  /**
   * root must be the inflated fragment_my_circle layout with every looked-up id present, because
   * executeBindings calls methods on each found view without a null check.
   */
  public FragmentMyCircleBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (LinearLayout) root.findViewById(R.id.layout_title),
        (TextView) root.findViewById(R.id.text_title_title),
        (ImageView) root.findViewById(R.id.avatar),
        (TextView) root.findViewById(R.id.my_referrer_title),
        (LinearLayout) root.findViewById(R.id.my_referrer_con),
        (ImageView) root.findViewById(R.id.recommend_avatar),
        (SmartRefreshLayout) root.findViewById(R.id.smart_refresh_layout),
        (RecyclerView) root.findViewById(R.id.recycler_view));
    this.goBack = (TextView) root.findViewById(R.id.go_back);
    this.textCircleName = (TextView) root.findViewById(R.id.text_circle_name);
    this.textNextCount = (TextView) root.findViewById(R.id.text_next_count);
    this.textNextsCount = (TextView) root.findViewById(R.id.text_nexts_count);
    this.textExpectProfit = (TextView) root.findViewById(R.id.text_expect_profit);
    this.textOwnProfit = (TextView) root.findViewById(R.id.text_own_profit);
    this.textPrevName = (TextView) root.findViewById(R.id.text_prev_name);
    this.textPrevPhone = (TextView) root.findViewById(R.id.text_prev_phone);
    this.dialPhone = (TextView) root.findViewById(R.id.dial_phone);
    // Both bits (0x1L | 0x2L = 0x3L) start set, so the first pass runs with neither setter called:
    // both buttons get a null listener and each text view gets null, which TextView shows as
    // empty.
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
  public void setCircle(MyCircleEntity circle) {
    // Null is accepted; the next pass then empties all seven circle text views.
    this.mCircle = circle;
    mDirtyFlags |= 0x2L;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared before any view is touched, so a setter called during this pass
    // sets its bit anew and gets a later pass instead of being lost.
    long dirtyFlags = mDirtyFlags;
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      View.OnClickListener clickListener = mClickListener;
      // One listener serves both go_back and dial_phone, so a handler can tell them apart only by
      // the view it receives.
      this.goBack.setOnClickListener(clickListener);
      this.dialPhone.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      MyCircleEntity circle = mCircle;
      Object textCircleNameValue = null;
      if (circle != null) {
        textCircleNameValue = circle.getName();
      }
      this.textCircleName.setText(textCircleNameValue != null ? String.valueOf(textCircleNameValue) : null);
      Object textNextCountValue = null;
      if (circle != null) {
        // getCount is called afresh for each of the four count fields. For example, when
        // getCount() returns null the name and referrer views still show, while these four views
        // go empty.
        PrevEntity circleCount = circle.getCount();
        if (circleCount != null) {
          textNextCountValue = circleCount.getNextCount();
        }
      }
      this.textNextCount.setText(textNextCountValue != null ? String.valueOf(textNextCountValue) : null);
      Object textNextsCountValue = null;
      if (circle != null) {
        PrevEntity circleCount = circle.getCount();
        if (circleCount != null) {
          textNextsCountValue = circleCount.getNextsCount();
        }
      }
      this.textNextsCount.setText(textNextsCountValue != null ? String.valueOf(textNextsCountValue) : null);
      Object textExpectProfitValue = null;
      if (circle != null) {
        PrevEntity circleCount = circle.getCount();
        if (circleCount != null) {
          textExpectProfitValue = circleCount.getExpectProfit();
        }
      }
      this.textExpectProfit.setText(textExpectProfitValue != null ? String.valueOf(textExpectProfitValue) : null);
      Object textOwnProfitValue = null;
      if (circle != null) {
        PrevEntity circleCount = circle.getCount();
        if (circleCount != null) {
          textOwnProfitValue = circleCount.getOwnProfit();
        }
      }
      this.textOwnProfit.setText(textOwnProfitValue != null ? String.valueOf(textOwnProfitValue) : null);
      Object textPrevNameValue = null;
      if (circle != null) {
        // The last two views read getPrev() instead of getCount(), so a null prev empties only
        // them.
        PrevEntity circlePrev = circle.getPrev();
        if (circlePrev != null) {
          textPrevNameValue = circlePrev.getName();
        }
      }
      this.textPrevName.setText(textPrevNameValue != null ? String.valueOf(textPrevNameValue) : null);
      Object textPrevPhoneValue = null;
      if (circle != null) {
        PrevEntity circlePrev = circle.getPrev();
        if (circlePrev != null) {
          textPrevPhoneValue = circlePrev.getPhone();
        }
      }
      this.textPrevPhone.setText(textPrevPhoneValue != null ? String.valueOf(textPrevPhoneValue) : null);
    }
  }
}
