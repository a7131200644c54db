/*
 * Binds a BillEntity into an item_bill row for BillAdapter by setting the bill variable and
 * writing create_time directly into the time text view.
 */
package com.common.ui.adapter.holder

import com.common.base.BaseRecyclerViewHolderKt
import com.common.ui.adapter.BillAdapter
import com.common.viewmodel.entities.BillEntity
import com.cymetor.databinding.ItemBillBinding

class BillHolder(var mBinding: ItemBillBinding, var mAdapter: BillAdapter) :
    BaseRecyclerViewHolderKt<BillEntity, ItemBillBinding>(mBinding, mAdapter) {
    override fun setDataBinding(entity: BillEntity, position: Int) {
        mBinding?.bill = entity
        mBinding?.time?.setText(entity.create_time) // 时间
    }

    override fun onDataBindingClickListener(entity: BillEntity, position: Int) {
    }
}
