/*
 * Sends account requests to HttpApi_xie: changing the phone number, requesting a verification
 * code, registering, and resetting a forgotten password. Each request is one Rx subscription added
 * to the inherited mDisposable. Results reach the rest of the app through EventBus events posted
 * only when the server's code is non-null and 0. The code request posts a RegisEntity. The other
 * three all post a RegistrationSuccessEntity with code 0, so a subscriber cannot tell which of
 * them succeeded. Only editPhone sends the stored token. The other three work without a session.
 */
package com.common.viewmodel

import android.app.Application
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.LifecycleObserver

import com.common.service.HttpApi_xie
import com.common.util.ToastUtils
import com.common.viewmodel.entities.CommonResultStatusEntity
import com.common.viewmodel.entities.RegisEntity
import com.common.viewmodel.entities.RegistrationSuccessEntity
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.dratefen.datamodel.client.RxSchedulers
import com.dratefen.viewmodel.BaseViewModel
import com.orhanobut.hawk.Hawk

import org.greenrobot.eventbus.EventBus

class CodeLoginViewModel(application: Application) :
    BaseViewModel<List<CommonResultStatusEntity>>(application), LifecycleObserver {
     private val TAG = LoginViewModel::class.java.simpleName

    /**
     * Sends the password, new phone and verification code together with the stored token. It shows
     * a toast and posts an event only on code 0. A non-zero code only logs.
     */
    fun editPhone(
        pwd: String,
        phone: String,
        code: String
    ) {
        mDisposable.addAll(
            HttpRetrofitRequest.retrofit(HttpApi_xie::class.java)
                .editPhone(
                    Hawk.get<String>("token"),
                    pwd,
                    phone,
                    code
                )
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ entity ->
                    Log.d(TAG, "修改手机号$entity")
                    entity.code?.let {
                        if (it == 0) {
                            ToastUtils.showShortToast("修改手机号成功")
                            val bus = EventBus.getDefault()
                            val event =RegistrationSuccessEntity()
                            event.code = it
                            bus.post(event)
                        }
                    }
                }
                    , { throwable ->
                        Log.d(TAG, "修改手机号" + throwable.message)
                        ToastUtils.showShortToast("修改手机号失败")
                    }
                )
        )
    }

    /**
     * Asks the server to send a verification code to phone. Success is signalled by a RegisEntity
     * on the default EventBus.
     */
    fun codeRegistered(phone: String) {
        mDisposable.add(HttpRetrofitRequest.retrofit(HttpApi_xie::class.java)
            .codeRegistered(
                phone
            )
            .compose(RxSchedulers.applySchedulers())
            .subscribe({ entity ->
                Log.d(TAG, "验证码注册:" + entity)
                // The server's message is shown for every response, success or not. This is the
                // only feedback when the code is non-zero.
                Toast.makeText(getApplication(), entity.msg, Toast.LENGTH_SHORT).show()
                entity.code?.let {
                    if (it == 0) {
                        val bus = EventBus.getDefault()
                        val event =RegisEntity()
                        event.code = entity.code
                        // Inside this branch the code is 0, so the event always carries 0.
                        bus.post(event)
                    }
                }
            }, { throwable ->
                Log.d(TAG, "验证码注册:" + throwable.message)
                Toast.makeText(getApplication(), "获取失败!", Toast.LENGTH_SHORT).show()
            }))
    }

    /**
     * Registers with phone, password, verification code and invite, all passed through unchanged.
     */
    fun registered(phone: String, password: String, code: String, invite: String) {
        mDisposable.add(HttpRetrofitRequest.retrofit(HttpApi_xie::class.java)
            .registered(
                phone,
                password,
                code,
                invite
            )
            .compose(RxSchedulers.applySchedulers())
            .subscribe({ entity ->
                Log.d(TAG, "注册:" + entity)
                Toast.makeText(getApplication(), entity.msg, Toast.LENGTH_SHORT).show()
                entity.code?.let {
                    if (it == 0) {
                        val bus = EventBus.getDefault()
                        val event =RegistrationSuccessEntity()
                        // Because this runs only when the code is 0, the event's code is 0 here.
                        event.code = entity.code ?: -1
                        bus.post(event)
                    }
                }
            }, { throwable ->
                Log.d(TAG, "注册:" + throwable.message)
                Toast.makeText(getApplication(), "注册失败!", Toast.LENGTH_SHORT).show()
            }))
    }

    /**
     * Resets the password for phone using the verification code. The endpoint is named
     * forgetPassfword in HttpApi_xie.
     */
    fun forgetPassword(phone: String, password: String, code: String) {
        mDisposable.add(HttpRetrofitRequest.retrofit(HttpApi_xie::class.java)
            .forgetPassfword(
                phone,
                password,
                code
            )
            .compose(RxSchedulers.applySchedulers())
            .subscribe({ entity ->
                Log.d(TAG, "忘记密码:" + entity)
                // As in the other unauthenticated calls, the server's msg is toasted before the
                // code is checked.
                Toast.makeText(getApplication(), entity.msg, Toast.LENGTH_SHORT).show()
                entity.code?.let {
                    if (it == 0) {
                        val bus = EventBus.getDefault()
                        val event =RegistrationSuccessEntity()
                        event.code = it
                        bus.post(event)
                    }
                }
            }, { throwable ->
                Log.d(TAG, "忘记密码:" + throwable.message)
                Toast.makeText(getApplication(), "修改失败!", Toast.LENGTH_SHORT).show()
            }))
    }

}
