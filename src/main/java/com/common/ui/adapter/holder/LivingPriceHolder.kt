/*
 * Shows one price string as an option and keeps a single selection in the adapter's shared
 * lastSelect index; a click moves that index and redraws the old and new rows.
 */
package com.common.ui.adapter.holder

import android.view.View

import com.common.base.BaseRecyclerViewHolderKt
import com.common.ui.adapter.LivingPriceAdapter
import com.cymetor.databinding.ItemLivingPriceBinding

/**
 * 价格选项holder
 */
class LivingPriceHolder(var mBinding: ItemLivingPriceBinding, var mAdapter: LivingPriceAdapter) :
    BaseRecyclerViewHolderKt<String, ItemLivingPriceBinding>(mBinding, mAdapter) {

    override fun setDataBinding(entity: String, position: Int) {
        // A price of "30" shows as "￥30".
        mBinding?.select1?.text = "￥${entity}"
        // The row is highlighted only when its position equals lastSelect, so each row is redrawn
        // from the adapter's state.
        mBinding?.select1?.isSelected = mAdapter.lastSelect == position
    }


    override fun onDataBindingClickListener(entity: String, position: Int) {

    }

    override fun onItemClickListener(view: View, entity: String, position: Int) {
        if (mBinding == null) return

        // Skipped when nothing was selected yet (-1) or the same row is clicked again.
        if (mAdapter.lastSelect != -1 && mAdapter.lastSelect != position) {
            // Saved before lastSelect is overwritten so the old row can still be redrawn as
            // unselected.
            var lastSkuSelectIndex: Int = mAdapter.lastSelect
            mAdapter.lastSelect = position

            mAdapter?.notifyItemChanged(lastSkuSelectIndex)
        }
        mAdapter.lastSelect = position
        mAdapter?.notifyItemChanged(position)


    }
}
