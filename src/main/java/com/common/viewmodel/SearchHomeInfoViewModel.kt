/*
 * Fetches home-screen, news-list, news-detail and about-us data from the HttpApi_xie service and
 * publishes each result through its own MutableLiveData field for observers. Every method takes
 * the same path: it reads the token stored under the Hawk key "token", makes the request, composes
 * it with RxSchedulers.applySchedulers(), and adds the subscription to mDisposable from
 * BaseViewModel. Every response is logged, but its LiveData is updated only when its code is 0. An
 * error is logged and shown as a short toast. The methods share no state besides these fields and
 * need no particular call order.
 */
package com.common.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData

import com.common.service.HttpApi_xie
import com.common.util.ToastUtils
import com.common.viewmodel.entities.BannerBean
import com.common.viewmodel.entities.CommonResultEntity2
import com.common.viewmodel.entities.HomeEntity
import com.common.viewmodel.entities.LivingExpenseEntity
import com.common.viewmodel.entities.NewsContextEntity
import com.common.viewmodel.entities.Notice
import com.common.viewmodel.entities.UserBean
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.dratefen.datamodel.client.RxSchedulers
import com.dratefen.viewmodel.BaseViewModel
import com.orhanobut.hawk.Hawk

import io.reactivex.functions.Consumer

class SearchHomeInfoViewModel(application: Application) :
    BaseViewModel<MutableList<CommonResultEntity2<HomeEntity>>>(application), LifecycleObserver {

    private val TAG = SearchHomeInfoViewModel::class.java.simpleName

    /**
     * banberData, noticeData and livingExpensesData are all filled from one searchHomeInfo
     * response; each of the other three fields is set by one method only.
     */
    var banberData = MutableLiveData<List<BannerBean>>()
    var noticeData = MutableLiveData<Notice?>()
    var livingExpensesData = MutableLiveData<List<LivingExpenseEntity>>()
    var aboutUsData = MutableLiveData<UserBean>()
    var newsContextData = MutableLiveData<List<NewsContextEntity>>()
    var newsDetailsData = MutableLiveData<NewsContextEntity>()

    /**
     * 查询首页信息
     */
    fun searchHomeInfo() {
        mDisposable.addAll(HttpRetrofitRequest.retrofit(HttpApi_xie::class.java)
            .searchHome(Hawk.get("token"))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(Consumer { mBean ->
                Log.d(TAG, "查询主页信息" + mBean)
                // If code is 0 but data is null, the safe calls set all three fields to null, so
                // observers must accept a null value.
                if (mBean.code == 0) {
                    banberData.value = mBean.data?.banner
                    noticeData.value = mBean.data?.notice
                    livingExpensesData.value = mBean.data?.living_expenses
                }
            }, Consumer { throwable ->
                Log.d(TAG, "查询主页信息" + throwable.message)
                // On failure the LiveData fields keep whatever value they held before, so
                // observers see no change beyond the toast.
                ToastUtils.showShortToast("查询失败!")
            }))
    }

    /**
     * 查询资讯内容
     */
    fun searchNewsContext() {
        mDisposable.addAll(HttpRetrofitRequest.retrofit(HttpApi_xie::class.java)
            .newsContext(Hawk.get("token"))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(Consumer { mBean ->
                Log.d(TAG, "查询资讯内容" + mBean)
                if (mBean.code == 0) {
                    newsContextData.value = mBean.data
                }
            }, Consumer { throwable ->
                Log.d(TAG, "查询资讯内容" + throwable.message)
                ToastUtils.showShortToast("查询失败!")
            }))
    }

    /**
     * 查询资讯详情
     */
    fun searchNewsDetails(id: Int) {
        // id is sent with the token to pick the news item; the result replaces newsDetailsData
        // whole, so a later call for another id overwrites the earlier item.
        mDisposable.addAll(HttpRetrofitRequest.retrofit(HttpApi_xie::class.java)
            .newsDetails(Hawk.get("token"), id)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(Consumer { mBean ->
                Log.d(TAG, "查询资讯详情" + mBean)
                if (mBean.code == 0) {
                    newsDetailsData.value = mBean.data
                }
            }, Consumer { throwable ->
                Log.d(TAG, "查询资讯详情" + throwable.message)
                ToastUtils.showShortToast("查询失败!")
            }))
    }

    /**
     * 关于我们
     */
    fun aboutUs() {
        mDisposable.addAll(HttpRetrofitRequest.retrofit(HttpApi_xie::class.java)
            .aboutUs(Hawk.get("token"))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(Consumer { mBean ->
                Log.d(TAG, "查询关于我们" + mBean)
                if (mBean.code == 0) {
                    aboutUsData.value = mBean.data
                }
            }, Consumer { throwable ->
                Log.d(TAG, "查询关于我们" + throwable.message)
                ToastUtils.showShortToast("关于我们,查询失败!")
            }))
    }


}
