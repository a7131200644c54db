package com.common.ui.adapter.holder

import android.util.Log
import android.view.View

import com.common.base.BaseRecyclerViewHolderKt
import com.common.service.HttpApi_xie
import com.common.ui.adapter.OrderAdapter
import com.common.ui.fragments.FragmentOrder
import com.common.util.ToastUtils
import com.common.viewmodel.entities.ExchangeOrderEntity
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.dratefen.datamodel.client.RxSchedulers
import com.bumptech.glide.Glide
import com.orhanobut.hawk.Hawk
import com.cymetor.R
import com.cymetor.databinding.FragmentOrderBinding
import com.cymetor.databinding.ItemOrderBinding

import io.reactivex.functions.Consumer

class OrderHolder(var mBinding: ItemOrderBinding, var mAdapter: OrderAdapter) : BaseRecyclerViewHolderKt<ExchangeOrderEntity, ItemOrderBinding>(mBinding, mAdapter) {

    val TAG = OrderHolder::class.java.simpleName

    // 确认收货后按订单id重新加载
    private var mFragmentOrder: FragmentOrder? = mAdapter.mFragmentOrder

    // 确认收货后刷新订单
    private var mBindingOrder: FragmentOrderBinding? = mFragmentOrder?.mBinding

    override fun setDataBinding(entity: ExchangeOrderEntity, position: Int) {

        mBinding?.order = entity
        Glide.with(mContext).load(entity.img).into(mBinding?.ivPhoto!!)
        // status_a 1 and 2 pick the passed or not-passed badge; any other value hides the badge.
        if (entity.status_a == 1) {
            mBinding?.isPass?.visibility = View.VISIBLE
            Glide.with(mContext).load(R.drawable.passed).into(mBinding?.isPass!!)
        } else if (entity.status_a == 2) {
            mBinding?.isPass?.visibility = View.VISIBLE
            Glide.with(mContext).load(R.drawable.no_passed).into(mBinding?.isPass!!)
        } else {
            mBinding?.isPass?.visibility = View.GONE
        }

        // Status 0, 1 and 2 each reveal one action view; other values reveal none. A recycled row
        // first hides the one its earlier order showed.
        mBinding?.noPassed?.visibility = View.GONE
        mBinding?.confirmReceipt?.visibility = View.GONE
        mBinding?.finished?.visibility = View.GONE
        if (entity.status == 0) {
            // 未审核
            mBinding?.noPassed?.visibility = View.VISIBLE
        } else if (entity.status == 1) {
            // 待收货
            mBinding?.confirmReceipt?.visibility = View.VISIBLE
        } else if (entity.status == 2) {
            // 已完成
            mBinding?.finished?.visibility = View.VISIBLE
        }
    }

    override fun onDataBindingClickListener(entity: ExchangeOrderEntity, position: Int) {

        // 确认收货的
        mBinding?.confirmReceipt?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val api = HttpRetrofitRequest.retrofit(HttpApi_xie::class.java)
                // The token is read from Hawk storage, and an order without an id is sent as 0.
                api.confirmReceipt(Hawk.get("token"), entity.id ?: 0)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(Consumer {
                            Log.e(TAG, "确认收货${it}")
                            // Only code 0 counts as success; any other code gives no toast and
                            // leaves the row in place.
                            if (it.code == 0) {
                                ToastUtils.showShortToast("确认收货成功!")
                                // The order is dropped from the list before the full redraw below,
                                // so the rebind no longer shows it; it is found by itself, as the
                                // list may have changed since this row was bound.
                                mAdapter.data.remove(entity)
                                mFragmentOrder?.conditionalLoading(entity.id ?: 0)
                                mAdapter.notifyDataSetChanged()
                                // After the local removal, the page refresh reloads the list.
                                mBindingOrder?.smartRefreshLayout?.autoRefresh()
                            }
                        }, Consumer {
                            Log.e(TAG, "确认收货${it.message}")
                            ToastUtils.showShortToast("确认收货失败!")
                        })
            }
        })
    }
}
