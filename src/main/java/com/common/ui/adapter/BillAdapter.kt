/*
 * Creates BillHolder rows for a list of BillEntity items; every row, whatever its viewType, is
 * inflated from item_bill through data binding.
 */
package com.common.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.common.base.BaseRecyclerViewAdapterKt
import com.common.ui.adapter.holder.BillHolder
import com.common.viewmodel.entities.BillEntity
import com.cymetor.R
import com.cymetor.databinding.ItemBillBinding

class BillAdapter : BaseRecyclerViewAdapterKt<BillEntity, BillHolder>() {
    override fun onCreateView(parent: ViewGroup, viewType: Int): BillHolder {
        // Inflated without attaching, because RecyclerView adds the returned holder's view to
        // parent itself.
        val binding: ItemBillBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_bill, parent, false)
        return BillHolder(binding, this)
    }
}
