/*
 * Creates LifePaymentHolder rows for LivingExpenseEntity items in the bill payment list, inflating
 * item_life_payment through data binding and passing the holder this adapter.
 */
package com.common.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.common.base.BaseRecyclerViewAdapterKt
import com.common.ui.adapter.holder.LifePaymentHolder
import com.common.viewmodel.entities.LivingExpenseEntity
import com.cymetor.R
import com.cymetor.databinding.ItemLifePaymentBinding

/**
 *生活缴费
 */
class LifePaymentAdapter : BaseRecyclerViewAdapterKt<LivingExpenseEntity, LifePaymentHolder>() {
    override fun onCreateView(parent: ViewGroup, viewType: Int): LifePaymentHolder {
        // attachToParent is false because RecyclerView attaches the row view itself after this
        // returns.
        val binding: ItemLifePaymentBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_life_payment, parent, false)
        return LifePaymentHolder(binding, this)
    }
}
