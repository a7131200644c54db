/*
 * Creates CommdityHolder rows for CommdityEntity items; each row is inflated from item_commodity
 * with data binding and handed, with this adapter, to the holder.
 */
package com.common.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.common.base.BaseRecyclerViewAdapterKt
import com.common.ui.adapter.holder.CommdityHolder
import com.common.viewmodel.entities.CommdityEntity
import com.cymetor.R
import com.cymetor.databinding.ItemCommodityBinding

class CommdityAdapter : BaseRecyclerViewAdapterKt<CommdityEntity, CommdityHolder>() {
    override fun onCreateView(parent: ViewGroup, viewType: Int): CommdityHolder {
        // attachToParent is false, so RecyclerView, not the inflater, adds this view to parent.
        val binding: ItemCommodityBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_commodity, parent, false)
        return CommdityHolder(binding, this)
    }
}
