/*
 * Fetches one commodity's details for the stored token and publishes them through detailsData,
 * which screens observe. One Rx subscription is added to the inherited mDisposable per call. A
 * transport error only logs and shows a toast.
 */
package com.common.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData

import com.common.service.HttpApi_xie
import com.common.util.ToastUtils
import com.common.viewmodel.entities.CommodityEntity
import com.common.viewmodel.entities.CommonResultEntity2
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.dratefen.datamodel.client.RxSchedulers
import com.dratefen.viewmodel.BaseViewModel
import com.orhanobut.hawk.Hawk

// 商品详情
class CommodityDetailsViewModel(application: Application) :
    BaseViewModel<CommonResultEntity2<CommodityEntity>>(application), LifecycleObserver {
        private val TAG = CommodityDetailsViewModel::class.java.simpleName
        var detailsData = MutableLiveData<CommodityEntity>()

    /**
     * Passes check_user and id to the server unchanged. Repeated calls each start a new request,
     * and the last response to arrive wins.
     */
    fun searchCommodityDetails(check_user: Int, id: Int) {
        mDisposable.addAll(
            HttpRetrofitRequest.retrofit(HttpApi_xie::class.java)
                .searchCommodityDetails(
                    Hawk.get<String>("token"),
                    check_user, id
                )
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ entity ->
                    Log.d(TAG, "查询商品详情$entity")
                    // A null or non-zero code leaves detailsData unchanged without any message.
                    // Only code 0 publishes entity.data, which may itself be null.
                    entity.code?.let {
                        if (it == 0) {
                            detailsData.value = entity.data
                        }
                    }
                }, { throwable ->
                    Log.d(TAG, "查询商品详情" + throwable.message)
                    ToastUtils.showShortToast("查询失败!")
                })
        )
    }

}
