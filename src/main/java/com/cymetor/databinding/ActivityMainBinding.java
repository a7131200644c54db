/*
 * Holds the main screen's binding: the tab bar's radio group and four radio buttons sit in final
 * fields, set once by the constructor. A click listener is stored behind an abstract setter and a
 * plain getter.
 */
package com.cymetor.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_main.xml: the views the code reads and the layout's variables.
 * ActivityMainBindingImpl finds the views and binds the variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  public final RadioGroup mainRgroupTabMenu;
  public final RadioButton mainRbtnChannel;
  public final RadioButton mainRbtnMessage;
  public final RadioButton mainRbtnMy;
  public final RadioButton mainRbtnMore;

  /**
   * Kept for the getter; it is null until setClickListener runs.
   */
  protected View.OnClickListener mClickListener;

  /**
   * The constructor stores the views it is given and looks nothing up itself; the subclass finds
   * them by id.
   */
  protected ActivityMainBinding(DataBindingComponent bindingComponent, View root,
      RadioGroup mainRgroupTabMenu,
      RadioButton mainRbtnChannel,
      RadioButton mainRbtnMessage,
      RadioButton mainRbtnMy,
      RadioButton mainRbtnMore) {
    super(bindingComponent, root);
    this.mainRgroupTabMenu = mainRgroupTabMenu;
    this.mainRbtnChannel = mainRbtnChannel;
    this.mainRbtnMessage = mainRbtnMessage;
    this.mainRbtnMy = mainRbtnMy;
    this.mainRbtnMore = mainRbtnMore;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
