package com.cymetor.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.cymetor.R;

/**
 * Binding of layout dialog_upload_file_progress.xml, written by hand in the shape of a generated one.
 */
public class DialogUploadFileProgressBindingImpl extends DialogUploadFileProgressBinding {

  /**
   * No views are wired and no rebind is requested. Callers set both texts directly.
   */
  public DialogUploadFileProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (TextView) root.findViewById(R.id.text_percentage),
        (TextView) root.findViewById(R.id.text_additional));
  }

  @Override
  protected void executeBindings() {
    // this layout has no variables
  }
}
