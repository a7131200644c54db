/*
 * Fetches the list of mall commodity types for the stored "token" and exposes it as LiveData.
 * searchMall subscribes to HttpApi_xie.searchCommdityType through the shared scheduler transformer
 * and keeps the subscription in mDisposable. On code 0, the reply's list replaces mallType, other
 * codes leave it unchanged, and errors show a toast.
 */
package com.common.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData

import com.common.service.HttpApi_xie
import com.common.util.ToastUtils
import com.common.viewmodel.entities.CommonResultEntity
import com.common.viewmodel.entities.MallEntity
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.dratefen.datamodel.client.RxSchedulers
import com.dratefen.viewmodel.BaseViewModel
import com.orhanobut.hawk.Hawk

import io.reactivex.functions.Consumer

class MallViewModel(application: Application): BaseViewModel<CommonResultEntity<MallEntity>>(application),LifecycleObserver{
    private val TAG=MallViewModel::class.java.simpleName

    /**
     * Created with no value, so observers get nothing until searchMall first succeeds with code 0.
     */
    var mallType=MutableLiveData<List<MallEntity>>()

    /**
     * 查询商品类型
     */
    fun searchMall(){
        mDisposable.addAll(
            HttpRetrofitRequest.retrofit<HttpApi_xie>(HttpApi_xie::class.java).searchCommdityType(Hawk.get("token"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                    Consumer {
                        Log.d(TAG,"商城类型"+it)
                        if (0==it.code){
                            //设置数据源
                            mallType.value=it.data
                        }
                    },Consumer {
                        Log.d(TAG,"商城类型"+it.message)
                        ToastUtils.showShortToast("查询失败!")
                    }
                )
        )
    }
}
