/*
 * Fills the about-us views from two variables. A setter stores the value, sets its dirty bit and
 * asks for a rebind; the base class later runs executeBindings, which pushes only the changed
 * variables into the views and clears the bits. The listener goes to the title bar, and the
 * UserBean's name and content go to two text views.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.common.viewmodel.entities.UserBean;
import com.cymetor.R;

/**
 * Binding of layout fragment_about_us.xml, written by hand in the shape of a generated one.
 */
public class FragmentAboutUsBindingImpl extends FragmentAboutUsBinding {
  private final TextView textAboutName;
  private final TextView textAboutContent;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L clickListener, 0x2L about.
   */
  private long mDirtyFlags;

  public FragmentAboutUsBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (IncludeTitleBarBinding) DataBindingUtil.bind(root.findViewById(R.id.include_title)),
        (ImageView) root.findViewById(R.id.iv_photo));
    this.textAboutName = (TextView) root.findViewById(R.id.text_about_name);
    this.textAboutContent = (TextView) root.findViewById(R.id.text_about_content);
    // Both bits start set, so the first binding pass writes every view even if no setter is ever
    // called, leaving both texts cleared and the title bar with a null listener.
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
  public void setAbout(UserBean about) {
    this.mAbout = about;
    mDirtyFlags |= 0x2L;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = mDirtyFlags;
    // Clearing before the views are written means a setter called during this pass sets a fresh
    // bit that stays for the next pass instead of being wiped.
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      View.OnClickListener clickListener = mClickListener;
      this.includeTitle.setClickListener(clickListener);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Calling setClickListener then setAbout before a pass gives 0x1 | 0x2 = 0x3, so both
      // branches run once in that pass.
      UserBean about = mAbout;
      Object textAboutNameValue = null;
      if (about != null) {
        textAboutNameValue = about.getName();
      }
      // A null bean or a null name gives setText(null), which empties the view; otherwise
      // String.valueOf turns the name into text, so a name of "Ann" shows as Ann.
      this.textAboutName.setText(textAboutNameValue != null ? String.valueOf(textAboutNameValue) : null);
      Object textAboutContentValue = null;
      if (about != null) {
        textAboutContentValue = about.getContent();
      }
      this.textAboutContent.setText(textAboutContentValue != null ? String.valueOf(textAboutContentValue) : null);
    }
  }
}
