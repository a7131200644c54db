/*
 * Creates InterestsHolder rows for the VIP benefit list of VipData items; each row is inflated
 * from item_open_vip_interests through data binding and handed, with this adapter, to the holder.
 */
package com.common.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.common.base.BaseRecyclerViewAdapterKt
import com.common.ui.adapter.holder.InterestsHolder
import com.common.viewmodel.entities.VipData
import com.cymetor.R
import com.cymetor.databinding.ItemOpenVipInterestsBinding

//开通vip权益列表
class InterestsAdapter : BaseRecyclerViewAdapterKt<VipData, InterestsHolder>() {
    override fun onCreateView(parent: ViewGroup, viewType: Int): InterestsHolder {
        // Inflated detached, so RecyclerView, not the inflater, places the view into parent.
        val binding: ItemOpenVipInterestsBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_open_vip_interests, parent, false)
        return InterestsHolder(binding, this)
    }


}
