/*
 * Binds the upload progress dialog, holding its percentage and extra text views. The static
 * inflate builds the view tree and its binding in one call.
 */
package com.cymetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cymetor.R;

/**
 * Binding of layout dialog_upload_file_progress.xml: the views the code reads.
 * DialogUploadFileProgressBindingImpl finds the views.
 */
public abstract class DialogUploadFileProgressBinding extends ViewDataBinding {
  public final TextView textPercentage;
  public final TextView textAdditional;

  protected DialogUploadFileProgressBinding(DataBindingComponent bindingComponent, View root,
      TextView textPercentage,
      TextView textAdditional) {
    super(bindingComponent, root);
    this.textPercentage = textPercentage;
    this.textAdditional = textAdditional;
  }

  /**
   * DataBindingUtil picks the binding class by layout id, so this returns the subclass for this
   * layout; with attachToRoot false the view is not added to root.
   */
  public static DialogUploadFileProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_upload_file_progress, root, attachToRoot);
  }
}
