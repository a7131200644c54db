/*
 * Creates IntegralHolder rows for the current points list of IntegraListEntity items, each
 * inflated from item_integral with data binding and given this adapter.
 */
package com.common.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.common.base.BaseRecyclerViewAdapterKt
import com.common.ui.adapter.holder.IntegralHolder
import com.common.viewmodel.entities.IntegraListEntity
import com.cymetor.R
import com.cymetor.databinding.ItemIntegralBinding

//当前积分列表
class IntegralAdapter : BaseRecyclerViewAdapterKt<IntegraListEntity, IntegralHolder>() {
    override fun onCreateView(parent: ViewGroup, viewType: Int): IntegralHolder {
        // Not attached here, because RecyclerView adds the returned holder's view to parent
        // itself.
        val binding: ItemIntegralBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_integral, parent, false)
        return IntegralHolder(binding, this)
    }
}
