/*
 * Loads the current user's circle data using the token and user id kept in Hawk, and publishes it
 * to observers in two forms: the whole result goes through the base class's observable data, and
 * its nextAll list goes through nextAllData. The caller passes in the pull-to-refresh layout so
 * the request can end its refresh animation itself.
 */
package com.common.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData

import com.common.service.HttpApi_xie
import com.common.util.ToastUtils
import com.common.viewmodel.entities.CommonResultEntity2
import com.common.viewmodel.entities.MyCircleEntity
import com.common.viewmodel.entities.NextAllEntity
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.dratefen.datamodel.client.RxSchedulers
import com.dratefen.viewmodel.BaseViewModel
import com.orhanobut.hawk.Hawk
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class MyCircleViewModel(application:Application):BaseViewModel<CommonResultEntity2<MyCircleEntity>>(application),
    LifecycleObserver {
    val TAG=MyCircleViewModel::class.java.simpleName
    /**
     * Set only when the server answers with code 0, and it holds null if that result carries no
     * data.
     */
    var nextAllData= MutableLiveData<List<NextAllEntity>>()
    fun searchMyCircle(smartRefreshLayout: SmartRefreshLayout){
        mDisposable.addAll(HttpRetrofitRequest.retrofit(HttpApi_xie::class.java).myCircle(Hawk.get("token"),Hawk.get("user_id"))
                .compose(RxSchedulers.applySchedulers())
            .subscribe({
                // Finished on both the success and the error path, so the header stops whether or
                // not the request succeeds.
                smartRefreshLayout.finishRefresh()
                Log.e(TAG,"查询我的圈子"+it)
                when(it.code){
                    0->{
                        setLiveObservableData(it)
                        nextAllData.value=it.data?.nextAll
                    }
                }
            },{
                smartRefreshLayout.finishRefresh()
                Log.e(TAG,"查询我的圈子"+it.message)
                ToastUtils.showShortToast("查询失败!")
            })
        )
    }
}
