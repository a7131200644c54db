/*
 * Binds an IntegralExchangeEntity into an item_integral_exchange row for BankExchangeAdapter by
 * setting the exchange variable and giving tabLayout the bank_background drawable.
 */
package com.common.ui.adapter.holder

import com.common.base.BaseRecyclerViewHolderKt
import com.common.ui.adapter.BankExchangeAdapter
import com.common.viewmodel.entities.IntegralExchangeEntity
import com.cymetor.R
import com.cymetor.databinding.ItemIntegralExchangeBinding

class BankExchangeHolder(var mBinding: ItemIntegralExchangeBinding, var mAdapter: BankExchangeAdapter) :
    BaseRecyclerViewHolderKt<IntegralExchangeEntity, ItemIntegralExchangeBinding>(mBinding, mAdapter) {
    override fun setDataBinding(entity: IntegralExchangeEntity, position: Int) {
        mBinding?.exchange = entity
        // IntegralExchangeHolder binds the same layout without this call, so this background is
        // what sets the two rows apart.
        mBinding?.tabLayout?.setBackgroundResource(R.drawable.bank_background)
    }

    override fun onDataBindingClickListener(entity: IntegralExchangeEntity, position: Int) {
    }
}
