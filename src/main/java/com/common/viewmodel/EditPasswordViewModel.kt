/*
 * Submits a password change for the logged-in user and turns the server's status code into a
 * message for the user. editPassword sends the stored "token" with the old password and the two
 * new-password arguments to HttpApi_xie.editPassword, and the server does the comparison. Code 0
 * shows a re-login toast and posts a RegistrationSuccessEntity on EventBus. Code 1 means the old
 * password was wrong, and any other code is only logged.
 */
package com.common.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.LifecycleObserver

import com.common.service.HttpApi_xie
import com.common.util.ToastUtils
import com.common.viewmodel.entities.CommonResultStatusEntity
import com.common.viewmodel.entities.RegistrationSuccessEntity
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.dratefen.datamodel.client.RxSchedulers
import com.dratefen.viewmodel.BaseViewModel
import com.orhanobut.hawk.Hawk

import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.EventBus

class EditPasswordViewModel(application: Application) : BaseViewModel<CommonResultStatusEntity>(application),LifecycleObserver {
    private val TAG=EditPasswordViewModel::class.java.simpleName

    fun editPassword(pwd:String,npwd:String,z_npwd:String){
        mDisposable.addAll(
            HttpRetrofitRequest.retrofit<HttpApi_xie>(HttpApi_xie::class.java).editPassword(Hawk.get("token"),pwd,npwd,z_npwd)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                    Consumer {
                        Log.d(TAG,"修改密码"+it)
                        if (it.code==0){

                            ToastUtils.showShortToast("修改成功,请重新登录!")
                            //然后通知刷新
                            EventBus.getDefault().post(RegistrationSuccessEntity().apply {
                                code=it.code
                            })
                        }else if (it.code==1){
                            ToastUtils.showShortToast("旧密码错误!")

                        }
                    },Consumer {
                        Log.d(TAG,"修改密码"+it.message)
                        ToastUtils.showShortToast("修改失败!")
                    }
                )
        )
    }
}
