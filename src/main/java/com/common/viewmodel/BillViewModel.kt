/*
 * Fetches the bill list one page at a time for the stored token and user id, and publishes each
 * page through billData. The page counter is the only state kept between calls. It stays
 * consistent only while one request runs at a time, because each call bumps it before sending.
 * Every outcome stops the SmartRefreshLayout indicators passed in.
 */
package com.common.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData

import com.common.service.HttpApi_xie
import com.common.util.ToastUtils
import com.common.viewmodel.entities.BillEntity
import com.common.viewmodel.entities.CommonResultEntity
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.dratefen.datamodel.client.RxSchedulers
import com.dratefen.viewmodel.BaseViewModel
import com.orhanobut.hawk.Hawk
import com.scwang.smart.refresh.layout.SmartRefreshLayout

// 账单
class BillViewModel(application: Application) : BaseViewModel<CommonResultEntity<BillEntity>>(application),
    LifecycleObserver {
    /**
     * The last page requested. It starts at 0, so the first call asks for page 1.
     */
    var curPage = 0
    val TAG = BillViewModel::class.java.simpleName
    var billData = MutableLiveData<List<BillEntity>>()

    fun searchBillDetails(smartRefreshLayout: SmartRefreshLayout) {
        // The page number rises before the request and falls back if it fails, so a retry asks
        // for the failed page again.
        ++curPage
        mDisposable.addAll(
            HttpRetrofitRequest.retrofit(HttpApi_xie::class.java)
                .searchBill(
                    Hawk.get<String>("token"),
                    Hawk.get<Int>("user_id"),
                    curPage
                )
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ entity ->
                    smartRefreshLayout.finishLoadMore()
                    // Both indicators are stopped, whichever one started this request.
                    smartRefreshLayout.finishRefresh()
                    Log.e(TAG, "查询订单$entity")
                    entity.code?.let {
                        if (it == 0) {
                            // Replaces the list with only this page's items. A null or non-zero
                            // code leaves billData unchanged and shows no message.
                            billData.value = entity.data
                        }
                    }
                }, {
                    // For example, curPage 2 becomes 3 for the request. If the request fails it
                    // returns to 2, so the next call sends 3 again.
                    --curPage
                    smartRefreshLayout.finishLoadMore()
                    smartRefreshLayout.finishRefresh()
                    Log.e(TAG, "查询订单" + it.message)
                    ToastUtils.showShortToast("查询失败!")
                })
        )
    }

}
