/*
 * Fetches the details of one order by its id, using the token stored in Hawk, and posts the detail
 * entity to orderData. Each call adds a new subscription to the base class's disposable container.
 * A non-zero code leaves orderData unchanged and shows nothing, while a failed request shows a
 * short toast.
 */
package com.common.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData

import com.common.service.HttpApi_xie
import com.common.util.ToastUtils
import com.common.viewmodel.entities.CommonResultEntity2
import com.common.viewmodel.entities.OrderDetailEntity
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.dratefen.datamodel.client.RxSchedulers
import com.dratefen.viewmodel.BaseViewModel
import com.orhanobut.hawk.Hawk

class OrderDetailViewModel(application:Application):BaseViewModel<CommonResultEntity2<OrderDetailEntity>>(application),
    LifecycleObserver {
    val TAG=OrderDetailViewModel::class.java.simpleName
    var orderData= MutableLiveData<OrderDetailEntity>()
    fun searchOrderDetails(id:Int){
        mDisposable.addAll(HttpRetrofitRequest.retrofit(HttpApi_xie::class.java).orderDetail(Hawk.get("token"),id)
            .compose(RxSchedulers.applySchedulers())
            .subscribe({
                Log.e(TAG,"采购订单详情"+it)
                when(it.code){
                    0->{
                       // A successful reply whose data is null sets orderData to null.
                       orderData.value=it.data
                    }
                }
            },{
                Log.e(TAG,"采购订单详情"+it.message)
                ToastUtils.showShortToast("查询失败!")
            })
        )
    }
}
