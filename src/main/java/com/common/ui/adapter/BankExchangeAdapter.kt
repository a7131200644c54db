/*
 * Creates the row holders for a list of IntegralExchangeEntity items, inflating
 * item_integral_exchange with data binding; filling each row is left to BankExchangeHolder, which
 * receives this adapter.
 */
package com.common.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.common.base.BaseRecyclerViewAdapterKt
import com.common.ui.adapter.holder.BankExchangeHolder
import com.common.viewmodel.entities.IntegralExchangeEntity
import com.cymetor.R
import com.cymetor.databinding.ItemIntegralExchangeBinding

//兑换小金刚
class BankExchangeAdapter : BaseRecyclerViewAdapterKt<IntegralExchangeEntity, BankExchangeHolder>() {
    override fun onCreateView(parent: ViewGroup, viewType: Int): BankExchangeHolder {
        // attachToParent is false because RecyclerView attaches the returned row view itself.
        val binding: ItemIntegralExchangeBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_integral_exchange, parent, false)
        return BankExchangeHolder(binding, this)
    }
}
