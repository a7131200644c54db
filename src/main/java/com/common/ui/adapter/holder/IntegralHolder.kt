/*
 * Binds an IntegraListEntity into an item_integral row for IntegralAdapter, setting the integral
 * variable and loading entity.img into integralPhoto with Glide on mContext.
 */
package com.common.ui.adapter.holder

import com.bumptech.glide.Glide
import com.common.base.BaseRecyclerViewHolderKt
import com.common.ui.adapter.IntegralAdapter
import com.common.viewmodel.entities.IntegraListEntity
import com.cymetor.databinding.ItemIntegralBinding

class IntegralHolder(var mBinding: ItemIntegralBinding, var mAdapter: IntegralAdapter) :
    BaseRecyclerViewHolderKt<IntegraListEntity,ItemIntegralBinding>(mBinding,mAdapter){
    override fun setDataBinding(entity: IntegraListEntity, position: Int) {
        mBinding?.integral = entity
        // Unlike BankRecycleHolder, no background is chosen here; the !! throws if integralPhoto
        // is absent.
        Glide.with(mContext).load(entity.img).into(mBinding?.integralPhoto!!)
    }
    override fun onDataBindingClickListener(entity: IntegraListEntity, position: Int) {
    }
}
