/*
 * Loads membership benefit lists for two offers, opening VIP and becoming a partner, into one
 * shared LiveData. openVip and toBePartner each send the stored "token" to their own HttpApi_xie
 * endpoint. On code 0, each first passes the whole reply to setLiveObservableData and then
 * publishes its nested list to openVipData. Both methods write the same targets, so whichever
 * reply arrives last is what observers see.
 */
package com.common.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData

import com.common.service.HttpApi_xie
import com.common.util.ToastUtils
import com.common.viewmodel.entities.CommonResultEntity2
import com.common.viewmodel.entities.OpenVipEntity
import com.common.viewmodel.entities.VipData
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.dratefen.datamodel.client.RxSchedulers
import com.dratefen.viewmodel.BaseViewModel
import com.orhanobut.hawk.Hawk

import io.reactivex.functions.Consumer

class InterestsViewModel(application: Application) : BaseViewModel<CommonResultEntity2<OpenVipEntity>>(application),LifecycleObserver{
    val TAG=InterestsViewModel::class.java.simpleName


    /**
     * Set from it.data?.data, so a code-0 reply without an outer data object sets this to null
     * instead of keeping the earlier list.
     */
    var openVipData = MutableLiveData<List<VipData>>()

    fun openVip(){
        mDisposable.addAll(
            HttpRetrofitRequest.retrofit<HttpApi_xie>(HttpApi_xie::class.java).searchOpenVip(Hawk.get("token"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                    Consumer {
                        Log.e(TAG,"查询开通会员权益"+it)
                        if (it.code==0){
                            setLiveObservableData(it)
                            openVipData.value=it.data?.data

                        }
                    },Consumer {
                        Log.e(TAG,"查询开通会员权益"+it.message)
                        ToastUtils.showShortToast("查询失败!")
                    }
                )
        )
    }


    /**
     * Follows the same flow as openVip but calls searchToBePartner, and its result replaces any
     * openVip list already held in openVipData.
     */
    fun toBePartner(){
        mDisposable.addAll(
            HttpRetrofitRequest.retrofit<HttpApi_xie>(HttpApi_xie::class.java).searchToBePartner(Hawk.get("token"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                    Consumer {
                        Log.e(TAG,"查询成为合伙人"+it)
                        if (it.code==0){
                            setLiveObservableData(it)
                            openVipData.value=it.data?.data
                        }
                    },Consumer {
                        Log.e(TAG,"查询成为合伙人"+it.message)
                        ToastUtils.showShortToast("查询失败!")
                    }

                )
        )
    }
}
