package com.cymetor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.common.viewmodel.entities.NextAllEntity;

/**
 * Binding of layout item_my_team.xml: the views the code reads and the layout's variables.
 * ItemMyTeamBindingImpl finds the views and binds the variables.
 */
public abstract class ItemMyTeamBinding extends ViewDataBinding {
  /**
   * Views other code reads directly. They are found once in the constructor and never replaced, so
   * a missing id leaves the field null.
   */
  public final ImageView headPhoto;
  public final TextView dialNumber;

  protected NextAllEntity mNext;

  protected ItemMyTeamBinding(DataBindingComponent bindingComponent, View root,
      ImageView headPhoto,
      TextView dialNumber) {
    super(bindingComponent, root);
    this.headPhoto = headPhoto;
    this.dialNumber = dialNumber;
  }

  /**
   * Stores the team member for this row and schedules a rebind. A null member empties the row's
   * texts.
   */
  public abstract void setNext(NextAllEntity next);

  public NextAllEntity getNext() {
    return mNext;
  }
}
