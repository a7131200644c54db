/*
 * Shows a CommdityEntity in an item_commodity row for CommdityAdapter: the commdity variable
 * drives the bound fields, and Glide loads entity.img into commdityPhoto.
 */
package com.common.ui.adapter.holder

import com.bumptech.glide.Glide
import com.common.base.BaseRecyclerViewHolderKt
import com.common.ui.adapter.CommdityAdapter
import com.common.viewmodel.entities.CommdityEntity
import com.cymetor.databinding.ItemCommodityBinding

class CommdityHolder(var mBinding : ItemCommodityBinding, var mAdapter: CommdityAdapter) :
    BaseRecyclerViewHolderKt<CommdityEntity,ItemCommodityBinding>(mBinding,mAdapter) {
    override fun setDataBinding(entity: CommdityEntity, position: Int) {
        mBinding?.commdity = entity
        // Loading on every bind lets a recycled row replace the previous item's photo; the !!
        // throws if commdityPhoto is absent.
        Glide.with(mContext).load(entity.img).into(mBinding?.commdityPhoto!!)
    }
    override fun onDataBindingClickListener(entity: CommdityEntity, position: Int) {
    }
}
