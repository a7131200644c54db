/*
 * Supplies rows for a RecyclerView of ExchangeOrderEntity items, inflating item_order through data
 * binding into an OrderHolder that is also given this adapter.
 */
package com.common.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.common.base.BaseRecyclerViewAdapterKt
import com.common.ui.adapter.holder.OrderHolder
import com.common.ui.fragments.FragmentOrder
import com.common.viewmodel.entities.ExchangeOrderEntity
import com.cymetor.R
import com.cymetor.databinding.ItemOrderBinding

/**
 * mFragmentOrder is an optional FragmentOrder, null whenever the adapter is built without one, and
 * is kept as a public property.
 */
class OrderAdapter(val mFragmentOrder: FragmentOrder? = null) : BaseRecyclerViewAdapterKt<ExchangeOrderEntity, OrderHolder>() {
    override fun onCreateView(parent: ViewGroup, viewType: Int): OrderHolder {
        val binding: ItemOrderBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.item_order,
                parent,
                false
            )
        return OrderHolder(binding,this)
    }
}
