/*
 * Creates BankRecycleHolder rows for IntegraListEntity items, inflating item_integral through data
 * binding and passing the holder this adapter.
 */
package com.common.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.common.base.BaseRecyclerViewAdapterKt
import com.common.ui.adapter.holder.BankRecycleHolder
import com.common.viewmodel.entities.IntegraListEntity
import com.cymetor.R
import com.cymetor.databinding.ItemIntegralBinding

/**
 * type is a public constructor value a holder can reach through this adapter; onCreateView ignores
 * both it and viewType, so every row uses item_integral.
 */
class BankRecycleAdapter(val type: Int) : BaseRecyclerViewAdapterKt<IntegraListEntity, BankRecycleHolder>() {
    override fun onCreateView(parent: ViewGroup, viewType: Int): BankRecycleHolder {
        val binding: ItemIntegralBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_integral, parent, false)
        return BankRecycleHolder(binding, this)
    }

}
