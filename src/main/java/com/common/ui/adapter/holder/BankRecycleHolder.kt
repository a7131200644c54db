/*
 * Fills an item_integral row from an IntegraListEntity for BankRecycleAdapter. The integral
 * variable is set, Glide loads entity.img into integralPhoto, and the bank_background drawable is
 * applied only when the adapter's type is 1.
 */
package com.common.ui.adapter.holder

import com.bumptech.glide.Glide
import com.common.base.BaseRecyclerViewHolderKt
import com.common.ui.adapter.BankRecycleAdapter
import com.common.viewmodel.entities.IntegraListEntity
import com.cymetor.R
import com.cymetor.databinding.ItemIntegralBinding

class BankRecycleHolder(
    var mBinding: ItemIntegralBinding,
    var mAdapter: BankRecycleAdapter
) :
    BaseRecyclerViewHolderKt<IntegraListEntity, ItemIntegralBinding>(mBinding, mAdapter) {
    override fun setDataBinding(entity: IntegraListEntity, position: Int) {
        mBinding?.integral = entity
        // The !! throws if integralPhoto is missing from the binding; mContext comes from
        // BaseRecyclerViewHolderKt.
        Glide.with(mContext).load(entity.img).into(mBinding?.integralPhoto!!)
        if (mAdapter.type == 1) {
            mBinding?.layoutBack?.setBackgroundResource(R.drawable.bank_background)
        }

    }

    override fun onDataBindingClickListener(entity: IntegraListEntity, position: Int) {
    }
}
