/*
 * Requests the personal-centre record for the token stored in Hawk and exposes only its user
 * object through personalData. The base class is typed with a list of results, but this request's
 * reply is used directly and is not handed to the base class's observable data.
 */
package com.common.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData

import com.common.service.HttpApi_xie
import com.common.util.ToastUtils
import com.common.viewmodel.entities.CommonResultEntity2
import com.common.viewmodel.entities.UserBean
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.dratefen.datamodel.client.RxSchedulers
import com.dratefen.viewmodel.BaseViewModel
import com.orhanobut.hawk.Hawk

class PersonalCenterViewModel(application: Application):BaseViewModel<List<CommonResultEntity2<UserBean>>>(application),
    LifecycleObserver {
    private val TAG=PersonalCenterViewModel::class.java.simpleName
    var personalData=MutableLiveData<UserBean>()
    fun searchPersonalCenter(){
            mDisposable.addAll(HttpRetrofitRequest.retrofit(HttpApi_xie::class.java).searchPersonalCenter(Hawk.get("token"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe({
                    Log.d(TAG,"查询个人中心"+it)
                    when(it.code){
                        0->{
                            // Only code 0 updates personalData, and any other code is ignored
                            // without a message. A reply with no data field sets personalData to
                            // null.
                            personalData.value=it.data?.user
                        }
                    }
                },{
                    Log.d(TAG,"查询个人中心1"+it.message)
                    ToastUtils.showShortToast("查询失败!")
                })
            )
    }
}
