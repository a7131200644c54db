/*
 * Binds one LivingExpenseEntity to a list row: the entity goes to the data binding, and Glide
 * loads its img into the row's photo view; nothing happens on data-binding clicks.
 */
package com.common.ui.adapter.holder

import com.bumptech.glide.Glide
import com.common.base.BaseRecyclerViewHolderKt
import com.common.ui.adapter.LifePaymentAdapter
import com.common.viewmodel.entities.LivingExpenseEntity
import com.cymetor.databinding.ItemLifePaymentBinding

class LifePaymentHolder(var mBinding: ItemLifePaymentBinding, var mAdapter: LifePaymentAdapter) :
    BaseRecyclerViewHolderKt<LivingExpenseEntity, ItemLifePaymentBinding>(mBinding, mAdapter) {

    /**
     *  entity：绑定对象
     *  position：当前索引
     */
    override fun setDataBinding(entity: LivingExpenseEntity, position: Int) {
        mBinding?.life=entity
        // The !! throws if lifePayPhoto is null, and Glide loads asynchronously, so the picture
        // can appear after the row does.
        Glide.with(mContext).load(entity.img).into(mBinding?.lifePayPhoto!!)
    }

    override fun onDataBindingClickListener(entity: LivingExpenseEntity, position: Int) {

    }


}
