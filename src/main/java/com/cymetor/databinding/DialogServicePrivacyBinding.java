/*
 * Holds the terms dialog's binding: the message text, the two agreement links and the disagree and
 * agree buttons sit in final fields. One click listener is stored behind an abstract setter.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout dialog_service_privacy.xml: the views the code reads and the layout's variables.
 * DialogServicePrivacyBindingImpl finds the views and binds the variables.
 */
public abstract class DialogServicePrivacyBinding extends ViewDataBinding {
  public final TextView textContent;
  public final TextView serviceAgreement;
  public final TextView privacyPolicy;
  public final Button disagree;
  public final Button agree;

  protected View.OnClickListener mClickListener;

  /**
   * The views come in from the subclass already found, in the same order as the fields; the base
   * looks nothing up.
   */
  protected DialogServicePrivacyBinding(DataBindingComponent bindingComponent, View root,
      TextView textContent,
      TextView serviceAgreement,
      TextView privacyPolicy,
      Button disagree,
      Button agree) {
    super(bindingComponent, root);
    this.textContent = textContent;
    this.serviceAgreement = serviceAgreement;
    this.privacyPolicy = privacyPolicy;
    this.disagree = disagree;
    this.agree = agree;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
