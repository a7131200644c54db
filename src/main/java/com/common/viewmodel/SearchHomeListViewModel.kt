/*
 * Loads a paged list of ticket items of a given type from the searchHotel endpoint of HttpApi_xie
 * and publishes each page through ticketData. curPage is the only state kept between calls:
 * searchHomeList raises it and sends it with the type and the token stored in Hawk, and the error
 * handler lowers it again.
 */
package com.common.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData

import com.common.service.HttpApi_xie
import com.common.util.ToastUtils
import com.common.viewmodel.entities.CommonResultEntity2
import com.common.viewmodel.entities.CommonTicketEntity
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.dratefen.datamodel.client.RxSchedulers
import com.dratefen.viewmodel.BaseViewModel
import com.orhanobut.hawk.Hawk

import io.reactivex.functions.Consumer

class SearchHomeListViewModel(application: Application) :
    BaseViewModel<MutableList<CommonResultEntity2<CommonTicketEntity>>>(
        application
    ), LifecycleObserver {

    private val TAG = SearchHomeListViewModel::class.java.simpleName
    /**
     * Starting at 0 means the first call asks for page 1. For example, two successes leave it at
     * 2, and a failing third call takes it to 3 and back to 2.
     */
    var curPage: Int = 0
    var ticketData = MutableLiveData<List<CommonTicketEntity>>()

    /**
     * 查询商品列表
     */
    fun searchHomeList(type:String) {
        // The page is raised before the request and lowered again if it fails, so a retry asks
        // for that page again; nothing here resets it when type changes.
        curPage++
        mDisposable.addAll(HttpRetrofitRequest.retrofit(HttpApi_xie::class.java)
            .searchHotel(Hawk.get("token"),tn = type,curPage)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(Consumer { mBean ->
                Log.d(TAG, "查询商品信息" + mBean)
                // A non-zero code still leaves curPage raised. ticketData gets only the current
                // page's list and replaces the previous one.
                if (mBean.code == 0) {
                    ticketData.value = mBean.data?.list
                }
            }, Consumer { throwable ->
                curPage--
                Log.d(TAG, "查询商品信息" + throwable.message)
                ToastUtils.showShortToast("查询失败!")
            }))
    }

}
