/*
 * Loads a list of NewsContextEntity items with the token stored in Hawk and posts it to phapeData.
 * Like the other view models here, it keeps the subscription in the base class's disposable
 * container and tells the user only about failed requests, with a toast.
 */
package com.common.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData

import com.common.service.HttpApi_xie
import com.common.util.ToastUtils
import com.common.viewmodel.entities.CommonResultEntity
import com.common.viewmodel.entities.NewsContextEntity
import com.common.viewmodel.entities.Notice
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.dratefen.datamodel.client.RxSchedulers
import com.dratefen.viewmodel.BaseViewModel
import com.orhanobut.hawk.Hawk

class PhapePromotionViewModel(application: Application):BaseViewModel<CommonResultEntity<Notice>>(application),
    LifecycleObserver {
    private val TAG=PhapePromotionViewModel::class.java.simpleName
    var phapeData= MutableLiveData<List<NewsContextEntity>>()

    fun phapePromotion(){
        mDisposable.addAll(HttpRetrofitRequest.retrofit(HttpApi_xie::class.java).phapePromotion(Hawk.get("token"))
            .compose(RxSchedulers.applySchedulers())
            .subscribe({
                Log.d(TAG,"分享推广"+it)
                when(it.code){
                    0->{
                        // The reply's data is taken as the list itself, so a code-0 reply without
                        // data sets phapeData to null.
                        phapeData.value=it.data
                    }
                }
            },{
                Log.d(TAG,"分享推广"+it.message)
                ToastUtils.showShortToast("获取失败!")
            })
        )
    }
}
