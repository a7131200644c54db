/*
 * Adapter for NewsContextEntity items whose rows use the item_shape_poster layout; only row
 * creation is overridden here, so binding and list handling come from BaseRecyclerViewAdapterKt
 * and ShapeHolder.
 */
package com.common.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.common.base.BaseRecyclerViewAdapterKt
import com.common.ui.adapter.holder.ShapeHolder
import com.common.viewmodel.entities.NewsContextEntity
import com.cymetor.R
import com.cymetor.databinding.ItemShapePosterBinding

class ShapeAdapter : BaseRecyclerViewAdapterKt<NewsContextEntity, ShapeHolder>(){
    override fun onCreateView(parent: ViewGroup, viewType: Int): ShapeHolder {
        // Inflates without attaching to parent, because RecyclerView adds the row itself, and
        // hands this adapter to ShapeHolder along with the binding.
        return ShapeHolder(  DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(mContext),
            R.layout.item_shape_poster,
            parent,
            false) as ItemShapePosterBinding,this)
    }
}
