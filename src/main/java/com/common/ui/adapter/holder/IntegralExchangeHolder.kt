/*
 * Binds an IntegralExchangeEntity into an item_integral_exchange row for IntegralExchangeAdapter
 * by setting only the exchange variable. Unlike BankExchangeHolder, which uses the same layout, it
 * adds no bank_background.
 */
package com.common.ui.adapter.holder

import com.common.base.BaseRecyclerViewHolderKt
import com.common.ui.adapter.IntegralExchangeAdapter
import com.common.viewmodel.entities.IntegralExchangeEntity
import com.cymetor.databinding.ItemIntegralExchangeBinding

class IntegralExchangeHolder(var mBinding: ItemIntegralExchangeBinding,
                             var mAdapter :IntegralExchangeAdapter)
    : BaseRecyclerViewHolderKt<IntegralExchangeEntity,ItemIntegralExchangeBinding>(mBinding,mAdapter){
    override fun setDataBinding(entity: IntegralExchangeEntity, position: Int) {
        mBinding?.exchange = entity
    }
    override fun onDataBindingClickListener(entity: IntegralExchangeEntity, position: Int) {
    }
}
