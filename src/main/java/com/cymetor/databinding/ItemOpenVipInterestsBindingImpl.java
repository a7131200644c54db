package com.cymetor.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.common.viewmodel.entities.VipData;
import com.cymetor.R;

/**
 * Binding of layout item_open_vip_interests.xml, written by hand in the shape of a generated one.
 */
public class ItemOpenVipInterestsBindingImpl extends ItemOpenVipInterestsBinding {
  private final TextView textAgentName;

  /**
   * Variables changed since the last executeBindings, one bit each: 0x1L vip.
   */
  private long mDirtyFlags;

  public ItemOpenVipInterestsBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    this.textAgentName = (TextView) root.findViewById(R.id.text_agent_name);
    // The binding starts dirty, so the first pass runs before setVip and writes null to the agent
    // name.
    mDirtyFlags = 0x1L;
    requestRebind();
  }

  @Override
  public void setVip(VipData vip) {
    this.mVip = vip;
    mDirtyFlags |= 0x1L;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = mDirtyFlags;
    // Flags are cleared first, so a setVip made during the pass is kept for the next one.
    mDirtyFlags = 0;
    if ((dirtyFlags & 0x1L) != 0) {
      VipData vip = mVip;
      Object textAgentNameValue = null;
      // The agent_name of a non-null entry is shown through String.valueOf. A null entry or a null
      // name shows empty.
      if (vip != null) {
        textAgentNameValue = vip.getAgent_name();
      }
      this.textAgentName.setText(textAgentNameValue != null ? String.valueOf(textAgentNameValue) : null);
    }
  }
}
