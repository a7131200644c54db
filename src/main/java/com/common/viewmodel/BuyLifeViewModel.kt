/*
 * Places a living-expense purchase order for the stored token and user id, then reports the
 * result. On a response with code 0 it shows a success toast and posts a RegistrationSuccessEntity
 * on the default EventBus. It then hands the order's pay info to the caller's callback. A
 * transport error only logs and shows a failure toast. In that case, and on any other code, the
 * callback is never invoked.
 */
package com.common.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.LifecycleObserver

import com.common.service.HttpApi_xie
import com.common.util.ToastUtils
import com.common.viewmodel.entities.CommonResultStatusEntity
import com.common.viewmodel.entities.RegistrationSuccessEntity
import com.cymetor.pay.PayUtils
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.dratefen.datamodel.client.RxSchedulers
import com.dratefen.viewmodel.BaseViewModel
import com.orhanobut.hawk.Hawk

import org.greenrobot.eventbus.EventBus

class BuyLifeViewModel(application: Application) :
    BaseViewModel<CommonResultStatusEntity>(application), LifecycleObserver {
        val TAG = BuyLifeViewModel::class.java.simpleName

    /**
     * All fields pass to the server as given, with no checks or conversion here. On success
     * payInfo gets the pay info of the placed order.
     */
    fun buyLife(
        total: String, pay_type: String, order_type_expenses: String, expenses_position: String,
        expenses_usercode: String, expenses_comment: String, expenses_phone: String, expenses_card: String,
        payInfo: (PayUtils.CommonPayInfoBean?) -> Unit = {}
    ) {
        mDisposable.addAll(
            HttpRetrofitRequest.retrofit(HttpApi_xie::class.java)
                .buyLiving(
                    Hawk.get<String>("token"),
                    Hawk.get<Int>("user_id"),
                    total, pay_type, order_type_expenses,expenses_position,expenses_usercode,expenses_comment,expenses_phone,expenses_card
                )
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ result ->
                    Log.e(TAG, "购买生活缴费$result")
                    // A null or non-zero code ends here silently, with no toast, no event and no
                    // callback.
                    if (result.code == 0) {
                        ToastUtils.showShortToast("购买成功!")
                        val bus = EventBus.getDefault()
                        val entity =RegistrationSuccessEntity()
                        entity.code = result.code
                        // The posted event carries code 0 only. Subscribers can't tell it apart
                        // from the same event type that CodeLoginViewModel posts.
                        bus.post(entity)
                        // The callback runs last, after the toast and the event. It receives
                        // result.data, which may be null.
                        payInfo(result.data)
                    }
                }, {
                    Log.e(TAG, "购买生活缴费" + it.message)
                    ToastUtils.showShortToast("购买失败!")
                })
        )
    }

}
