/*
 * Fetches point lists, card-voucher lists and paged exchange or payment orders from the HTTP API,
 * submits orders, and publishes the results through LiveData for the screen to observe. Each
 * request reads the token, and for orders the user id, from Hawk. Each one runs through
 * RxSchedulers.applySchedulers(), and its subscription is added to mDisposable. Success handlers
 * write data only when the response code is 0, and failures log and show a short toast. Both order
 * searches share one page counter, and a successful order submission notifies listeners over the
 * default EventBus before it hands the payment data to the caller's callback.
 */
package com.common.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData

import com.common.service.HttpApi_xie
import com.common.util.ToastUtils
import com.common.viewmodel.entities.CommonResultEntity
import com.common.viewmodel.entities.ExchangeOrderEntity
import com.common.viewmodel.entities.IntegraListEntity
import com.common.viewmodel.entities.RegistrationSuccessEntity
import com.cymetor.pay.PayUtils
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.dratefen.datamodel.client.RxSchedulers
import com.dratefen.viewmodel.BaseViewModel
import com.orhanobut.hawk.Hawk
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.EventBus

class SearchIntegralViewModel(application: Application): BaseViewModel<List<CommonResultEntity<IntegraListEntity>>>(application), LifecycleObserver {
    private val TAG = javaClass.simpleName
    /**
     * Both searchIntegralList and searchKaQuanList fill this, so whichever response arrives last
     * decides what observers see.
     */
    var integralData = MutableLiveData<List<IntegraListEntity>>()
    /**
     * Both order searches set this, and each successful page replaces the previous value instead
     * of appending to it.
     */
    var myOrderData = MutableLiveData<List<ExchangeOrderEntity>>()

    private val subScribes = ArrayList<Disposable>()


    /**
     * The type is passed to the API unchanged. On a non-zero code neither the LiveData nor the
     * user is told anything; only the log line is written.
     */
    fun searchIntegralList(type:String){
        mDisposable.addAll(
            HttpRetrofitRequest.retrofit(HttpApi_xie::class.java).searchIntegralList((Hawk.get("token")),type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(Consumer { commonResultEntity ->
                    Log.d(TAG, "查询积分列表$commonResultEntity")
                    if (commonResultEntity.code==0){
                        integralData.value = commonResultEntity.data
                    }
                },Consumer {
                        error->
                    Log.d(TAG, "查询积分列表"+error.message)
                    ToastUtils.showShortToast("查询失败!")
                })
        )
    }
    fun searchKaQuanList(){
        mDisposable.addAll(
            HttpRetrofitRequest.retrofit(HttpApi_xie::class.java).searchKaQuanList((Hawk.get("token")))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(Consumer { commonResultEntity ->
                    Log.d(TAG, "查询卡券列表$commonResultEntity")
                    if (commonResultEntity.code==0){
                        integralData.value = commonResultEntity.data
                    }
                },Consumer {
                        error->
                    Log.d(TAG, "查询卡券列表"+error.message)
                    ToastUtils.showShortToast("查询失败!")
                })
        )
    }
    /**
     * searchExchangeOrder and searchPayOrder share this page counter, so mixing them skips pages:
     * two exchange-order calls followed by a pay-order call ask for pay page 3. Nothing in this
     * class resets it, and only the failure paths lower it.
     */
    var curPage = 0
    fun searchExchangeOrder(smartRefreshLayout:SmartRefreshLayout,get_type:Int){
        // The counter goes up before the request is sent and back down if it fails. The first call
        // asks for page 1, and a failed page is asked for again on the next call.
        curPage += 1
        mDisposable.addAll(
            HttpRetrofitRequest.retrofit(HttpApi_xie::class.java).searchExchangeOrder((Hawk.get("token")),(Hawk.get<Int>("user_id")),curPage,get_type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(Consumer { commonResultEntity ->
                    smartRefreshLayout.finishLoadMore()
                    // Both loading indicators are stopped on success, whatever the code, and on
                    // the error path.
                    smartRefreshLayout.finishRefresh()
                    Log.d(TAG, "兑换订单$commonResultEntity")
                    if (commonResultEntity.code==0){
                        myOrderData.value = commonResultEntity.data
                    }
                },Consumer {
                        error->
                    curPage -= 1
                    smartRefreshLayout.finishLoadMore()
                    smartRefreshLayout.finishRefresh()
                    Log.d(TAG, "兑换订单"+error.message)
                    ToastUtils.showShortToast("兑换订单查询失败!")
                })
        )
    }
    /**
     * Counts pages the same way as searchExchangeOrder, on the same curPage, and also stops both
     * loading indicators on success and on error.
     */
    fun searchPayOrder(smartRefreshLayout:SmartRefreshLayout,get_type:Int){
        curPage += 1
        mDisposable.addAll(
            HttpRetrofitRequest.retrofit(HttpApi_xie::class.java).searchPayOrder((Hawk.get("token")),(Hawk.get<Int>("user_id")),curPage,get_type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(Consumer { commonResultEntity ->
                    smartRefreshLayout.finishLoadMore()
                    smartRefreshLayout.finishRefresh()
                    Log.d(TAG, "支付订单$commonResultEntity")
                    if (commonResultEntity.code==0){
                        myOrderData.value = commonResultEntity.data
                    }
                },Consumer {
                        error->
                    curPage -= 1
                    smartRefreshLayout.finishLoadMore()
                    smartRefreshLayout.finishRefresh()
                    Log.d(TAG, "支付订单"+error.message)
                    ToastUtils.showShortToast("支付订单查询失败!")
                })
        )
    }
    /**
     * The payInfo callback defaults to a no-op and is called only when the response code is 0. A
     * non-zero code ends with just the log line, and a network error only shows the failure toast.
     */
    fun submitOrder(good_id:Int,title:String,total:String,recycle_user:String,recycle_phone: String,recycle_area: String,
                    count:Int,pay_type:Int,order_type:String,payInfo:(PayUtils.CommonPayInfoBean?)->Unit = {}){

        mDisposable.addAll(
            HttpRetrofitRequest.retrofit(HttpApi_xie::class.java).submitOrder((Hawk.get("token")),(Hawk.get<Int>("user_id")),
                good_id,title,total,recycle_user,recycle_phone,recycle_area,count,pay_type,order_type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(Consumer { result ->
                    Log.d(TAG, "提交订单$result")
                    if (result.code==0){
                        ToastUtils.showShortToast("添加订单成功")
                        // Subscribers to RegistrationSuccessEntity on the default bus learn that
                        // the order went through. The event is posted only in this branch, so its
                        // code is always 0, and it goes out before payInfo runs.
                        val eventBus = EventBus.getDefault()
                        eventBus.post(RegistrationSuccessEntity().also { it.code=result.code })
                        payInfo(result.data)
                    }
                },Consumer {
                        error->
                    Log.d(TAG, "提交订单"+error.message)
                    ToastUtils.showShortToast("添加订单失败")
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        subScribes.clear()
    }
}
