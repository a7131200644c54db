/*
 * Binds a VipData item into an item_open_vip_interests row for InterestsAdapter. Setting the vip
 * variable is the holder's only work, so every shown field comes from the layout's binding
 * expressions.
 */
package com.common.ui.adapter.holder

import com.common.base.BaseRecyclerViewHolderKt
import com.common.ui.adapter.InterestsAdapter
import com.common.viewmodel.entities.VipData
import com.cymetor.databinding.ItemOpenVipInterestsBinding

class InterestsHolder(var mBinding: ItemOpenVipInterestsBinding, var mAdapter: InterestsAdapter) :
    BaseRecyclerViewHolderKt<VipData, ItemOpenVipInterestsBinding>(mBinding,mAdapter){
    override fun setDataBinding(entity: VipData, position: Int) {
        mBinding?.vip = entity
    }
    override fun onDataBindingClickListener(entity: VipData, position: Int) {
    }
}
