/*
 * Declares the abstract binding for the buy-now layout. It keeps the title-bar child binding and
 * fourteen views public for the fragment: an image view, eight text views, two linear layouts and
 * three edit texts. Only the click listener is a layout variable, and the subclass implements its
 * setter to mark a dirty bit and request a rebind.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_buy_now.xml: the views the code reads and the layout's variables.
 * FragmentBuyNowBindingImpl finds the views and binds the variables.
 */
public abstract class FragmentBuyNowBinding extends ViewDataBinding {
  public final IncludeTitleBarBinding includeTitle;
  public final ImageView ivPhoto;
  public final TextView title1;
  public final TextView name;
  public final TextView jianjie;
  public final TextView jine;
  public final TextView comNum;
  public final TextView buyNum;
  public final TextView total1;
  public final LinearLayout addressView;
  public final EditText inputName;
  public final EditText inputTelPhone;
  public final EditText inputAddress;
  /**
   * Both addressView and hide are exposed as LinearLayouts, so code can change the visibility of a
   * whole group of views at once.
   */
  public final LinearLayout hide;
  public final TextView total2;

  protected View.OnClickListener mClickListener;

  protected FragmentBuyNowBinding(DataBindingComponent bindingComponent, View root,
      IncludeTitleBarBinding includeTitle,
      ImageView ivPhoto,
      TextView title1,
      TextView name,
      TextView jianjie,
      TextView jine,
      TextView comNum,
      TextView buyNum,
      TextView total1,
      LinearLayout addressView,
      EditText inputName,
      EditText inputTelPhone,
      EditText inputAddress,
      LinearLayout hide,
      TextView total2) {
    super(bindingComponent, root);
    this.includeTitle = includeTitle;
    this.ivPhoto = ivPhoto;
    this.title1 = title1;
    this.name = name;
    this.jianjie = jianjie;
    this.jine = jine;
    this.comNum = comNum;
    this.buyNum = buyNum;
    this.total1 = total1;
    this.addressView = addressView;
    this.inputName = inputName;
    this.inputTelPhone = inputTelPhone;
    this.inputAddress = inputAddress;
    this.hide = hide;
    this.total2 = total2;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
