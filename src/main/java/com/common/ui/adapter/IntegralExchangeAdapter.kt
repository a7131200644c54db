/*
 * Creates IntegralExchangeHolder rows for IntegralExchangeEntity items; the entity and
 * item_integral_exchange layout match BankExchangeAdapter, and only the holder class binding each
 * row differs.
 */
package com.common.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.common.base.BaseRecyclerViewAdapterKt
import com.common.ui.adapter.holder.IntegralExchangeHolder
import com.common.viewmodel.entities.IntegralExchangeEntity
import com.cymetor.R
import com.cymetor.databinding.ItemIntegralExchangeBinding

//兑换列表
class IntegralExchangeAdapter : BaseRecyclerViewAdapterKt<IntegralExchangeEntity, IntegralExchangeHolder>() {
    override fun onCreateView(parent: ViewGroup, viewType: Int): IntegralExchangeHolder {
        // attachToParent is false, so RecyclerView attaches the view once the holder is returned.
        val binding: ItemIntegralExchangeBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_integral_exchange, parent, false)
        return IntegralExchangeHolder(binding, this)
    }
}
