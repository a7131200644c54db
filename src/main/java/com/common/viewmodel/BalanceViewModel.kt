/*
 * Loads the user's balance and a rights introduction from the server through HttpApi_xie, each as
 * one Rx request whose subscription is added to the inherited mDisposable. Both requests read the
 * session token from Hawk storage, and the balance request also reads the stored user id. Only a
 * non-null code of 0 counts as success: the balance response then goes whole to
 * setLiveObservableData, while the rights response puts only its data into rightsData. A failed
 * request logs and shows a short toast. The two methods share no state, so they can be called in
 * any order.
 */
package com.common.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData

import com.common.service.HttpApi_xie
import com.common.util.ToastUtils
import com.common.viewmodel.entities.CommonResultEntity2
import com.common.viewmodel.entities.MallEntity
import com.common.viewmodel.entities.MineBalanceEntity
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.dratefen.datamodel.client.RxSchedulers
import com.dratefen.viewmodel.BaseViewModel
import com.orhanobut.hawk.Hawk

class BalanceViewModel(application: Application)  : BaseViewModel<CommonResultEntity2<MineBalanceEntity>>(application), LifecycleObserver{
   private val TAG = BalanceViewModel::class.java.simpleName
    var rightsData = MutableLiveData<MallEntity>()

     /**
      * Any response with a null or non-zero code is logged and then dropped without a toast, so
      * observers keep their previous value.
      */
     fun mineBalance(){
         mDisposable.addAll(
             HttpRetrofitRequest.retrofit(HttpApi_xie::class.java)
                 .mineBalance(
                     Hawk.get<String>("token"),
                     Hawk.get<Int>("user_id")
                 )
                 .compose(RxSchedulers.applySchedulers())
                 .subscribe({ entity ->
                     Log.d(TAG, "--我的余额$entity")
                     entity.code?.let {
                         if (it == 0) {
                             // Passes the full response wrapper, code included, rather than just
                             // its data as personalRights does.
                             setLiveObservableData(entity)
                         }
                     }
                 }, { throwable ->
                     Log.d(TAG, "--我的余额" + throwable.message)
                     ToastUtils.showShortToast("获取失败!")
                 })

         )
    }

     fun personalRights(){
         mDisposable.addAll(
             HttpRetrofitRequest.retrofit(HttpApi_xie::class.java)
                .searchrightsIntroduction(
                    Hawk.get<String>("token")
                )
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ entity ->
                    Log.d(TAG, "++个人权益$entity")
                    entity.code?.let {
                        if (it == 0) {
                            // Setting value directly requires this callback to run on the main
                            // thread.
                            rightsData.value = entity.data
                        }
                    }
                }, { throwable ->
                    Log.d(TAG, "++个人权益" + throwable.message)
                    ToastUtils.showShortToast("获取失败!")
                })

         )
    }

}
