package com.common.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData

import com.common.service.HttpApi_xie
import com.common.util.ToastUtils
import com.common.viewmodel.entities.CommdityEntity
import com.common.viewmodel.entities.CommonResultEntity2
import com.common.viewmodel.entities.ListEntity
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.dratefen.datamodel.client.RxSchedulers
import com.dratefen.viewmodel.BaseViewModel
import com.orhanobut.hawk.Hawk
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class SearchCommdityViewModel(application: Application):BaseViewModel<List<CommonResultEntity2<CommdityEntity>>>(application),
    LifecycleObserver {
    private val TAG=SearchCommdityViewModel::class.java.simpleName
    var comdityData=MutableLiveData<List<CommdityEntity>>()
    /**
     * Page counter shared by refresh and load-more; it starts at 0 and the first request asks for
     * page 1.
     */
    var curPage=0
    /**
     * Each call moves to the next page, for example the third call asks for page 3 when the two
     * before it loaded.
     */
    fun searchCommdityInfo(smartRefreshLayout: SmartRefreshLayout,type:Int) {
        // Incremented before the request and rolled back when it fails, so the next call asks for
        // the same page again; a refresh sets it back to 0 first.
        curPage++
        mDisposable.addAll(HttpRetrofitRequest.retrofit(HttpApi_xie::class.java).searchCommdity(Hawk.get("token"), curPage,type)
            .compose(RxSchedulers.applySchedulers())
            .subscribe({ result: CommonResultEntity2<ListEntity<CommdityEntity>> ->

                smartRefreshLayout.finishLoadMore()
                // Both load-more and refresh are finished because this one method serves both
                // gestures.
                smartRefreshLayout.finishRefresh()
                Log.d(TAG,"查询商品信息"+ result)
                when (result.code) {
                    0 -> {

                        // Each page replaces comdityData rather than appending; any merging is
                        // left to the observer.
                        comdityData.value=result.data?.list
                    }
                }
            }, { throwable: Throwable ->
                curPage--
                smartRefreshLayout.finishLoadMore()
                smartRefreshLayout.finishRefresh()
                Log.d(TAG, "查询商品信息" + throwable.message)
                ToastUtils.showShortToast("查询失败!")
            })
        )
    }
}
