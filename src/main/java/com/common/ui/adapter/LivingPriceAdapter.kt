/*
 * Creates LivingPriceHolder rows for payment amounts held as plain strings, inflating
 * item_living_price through data binding and passing each holder this adapter.
 */
package com.common.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.common.base.BaseRecyclerViewAdapterKt
import com.common.ui.adapter.holder.LivingPriceHolder
import com.cymetor.R
import com.cymetor.databinding.ItemLivingPriceBinding

/**
 *生活缴费-》缴费金额
 */

class LivingPriceAdapter : BaseRecyclerViewAdapterKt<String, LivingPriceHolder>() {
    /**
     * Starts at -1, which is no valid adapter position, so no row matches it; it is public so a
     * holder can reach it through this adapter.
     */
    var lastSelect = -1
    override fun onCreateView(parent: ViewGroup, viewType: Int): LivingPriceHolder {
        val binding: ItemLivingPriceBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_living_price, parent, false)
        return LivingPriceHolder(binding, this)
    }
}
