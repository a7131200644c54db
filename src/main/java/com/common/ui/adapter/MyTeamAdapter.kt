/*
 * Supplies rows for a RecyclerView of NextAllEntity items: onCreateView inflates the item_my_team
 * data-binding layout and hands the binding, together with this adapter, to a MyTeamHolder.
 */
package com.common.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.common.base.BaseRecyclerViewAdapterKt
import com.common.ui.adapter.holder.MyTeamHolder
import com.common.viewmodel.entities.NextAllEntity
import com.cymetor.R
import com.cymetor.databinding.ItemMyTeamBinding

class MyTeamAdapter : BaseRecyclerViewAdapterKt<NextAllEntity, MyTeamHolder>() {
    override fun onCreateView(parent: ViewGroup, viewType: Int): MyTeamHolder {
        // Passing false leaves attaching the row view to the RecyclerView itself.
        val binding: ItemMyTeamBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(mContext), R.layout.item_my_team,
                parent, false
            )
        return MyTeamHolder(binding, this)
    }
}
