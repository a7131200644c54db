/*
 * Asks the server for points-exchange data for one id and exposes the result as LiveData.
 * searchIntegralExchange sends the stored "token" with the id. On code 0 it replaces exchangeData
 * with the reply's list, so observers see each successful answer. Non-zero codes leave the
 * previous list in place, and errors only show a toast.
 */
package com.common.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData

import com.common.service.HttpApi_xie
import com.common.util.ToastUtils
import com.common.viewmodel.entities.CommonResultEntity
import com.common.viewmodel.entities.IntegralExchangeEntity
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.dratefen.datamodel.client.RxSchedulers
import com.dratefen.viewmodel.BaseViewModel
import com.orhanobut.hawk.Hawk

import io.reactivex.functions.Consumer

class IntegralExchangeViewModel(application: Application) : BaseViewModel<CommonResultEntity<IntegralExchangeEntity>>(application),LifecycleObserver{
    private val TAG=IntegralExchangeViewModel::class.java.simpleName

    /**
     * Written only by searchIntegralExchange and only from replies with code 0, so it holds the
     * list from the latest successful query.
     */
    var exchangeData=MutableLiveData<List<IntegralExchangeEntity>>()

    /**
     * 积分兑换
     */
     fun searchIntegralExchange(id:Int){
         mDisposable.addAll(
             HttpRetrofitRequest.retrofit<HttpApi_xie>(HttpApi_xie::class.java).integralExchange(Hawk.get("token"),id)
                 .compose(RxSchedulers.applySchedulers())
                 .subscribe(
                     Consumer {
                         Log.d(TAG,"积分兑换"+it)
                         if (0==it.code){
                             exchangeData.value=it.data
                         }
                     },Consumer {
                         Log.d(TAG,"积分兑换"+it.message)
                         ToastUtils.showShortToast("查询失败!")
                     }
                 )
         )
     }
}
