/*
 * Finds the report form's views and binds the included title bar. On each pass it gives the same
 * click listener to the title bar's binding and to the submit button, which stays private because
 * only this pass uses it.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.cymetor.R;

/**
 * Binding of layout activity_report.xml, written by hand in the shape of a generated one.
 */
public class ActivityReportBindingImpl extends ActivityReportBinding {
  private final Button submit;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L clickListener.
   */
  private long mDirtyFlags;

  public ActivityReportBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The include's root is bound to its own binding; the cast needs that layout's binding to be
    // IncludeTitleBarBinding.
    super(bindingComponent, root,
        (IncludeTitleBarBinding) DataBindingUtil.bind(root.findViewById(R.id.include_title)),
        (TextView) root.findViewById(R.id.input_name),
        (EditText) root.findViewById(R.id.input_value),
        (LinearLayout) root.findViewById(R.id.mian_zhi),
        (EditText) root.findViewById(R.id.mainzhi_value),
        (RecyclerView) root.findViewById(R.id.report_list),
        (RecyclerView) root.findViewById(R.id.recycler_view_image),
        (EditText) root.findViewById(R.id.input_remark));
    this.submit = (Button) root.findViewById(R.id.submit);
    // The bit starts set, so the first pass runs before any setter and passes a null listener on.
    mDirtyFlags = 0x1L;
    requestRebind();
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    mDirtyFlags |= 0x1L;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = mDirtyFlags;
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      View.OnClickListener clickListener = mClickListener;
      // One listener serves the title bar and submit, so it must check which view was clicked.
      this.includeTitle.setClickListener(clickListener);
      this.submit.setOnClickListener(clickListener);
    }
  }
}
