/*
 * Logs a user in by phone and password and saves the session locally. phoneLogin calls
 * HttpApi_xie.phoneLogin and shows the server's msg in a toast for every reply. Only code 0
 * continues to loginSuccessful, which writes the user fields to Hawk, updates SessionUtil and
 * posts the LoginEntity on EventBus. The other view models in this package read the "token" key
 * saved here for their requests.
 */
package com.common.viewmodel

import android.app.Application
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.LifecycleObserver

import com.common.service.HttpApi_xie
import com.common.util.SessionUtil
import com.common.viewmodel.entities.CommonResultEntity
import com.common.viewmodel.entities.LoginEntity
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.dratefen.datamodel.client.RxSchedulers
import com.dratefen.viewmodel.BaseViewModel
import com.orhanobut.hawk.Hawk

import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.EventBus

class LoginViewModel(application: Application) :
    BaseViewModel<List<CommonResultEntity<LoginEntity>>>(application), LifecycleObserver {
    private val TAG = LoginViewModel::class.java.simpleName


    /**
     * Like the other calls, this subscription is added to mDisposable, so it is disposed with the
     * ViewModel.
     */
    fun phoneLogin(phone: String, password: String) {
        mDisposable.add(HttpRetrofitRequest.retrofit<HttpApi_xie>(HttpApi_xie::class.java)
            .phoneLogin(phone, password)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(
                Consumer {
                    Toast.makeText(getApplication<Application>(), it.msg, Toast.LENGTH_SHORT).show()
                    if (it.code==0){
                        // The !! requires a code-0 reply to carry data; if data is null, this
                        // throws instead of reaching loginSuccessful.
                        loginSuccessful(it.data!!)
                    }
                }, Consumer {
                    Log.d(TAG, "手机号登录:" + it.message)
                    // The error path shows the throwable's own message rather than a fixed text.
                    Toast.makeText(getApplication<Application>(), it.message, Toast.LENGTH_SHORT).show()
                }
            ))
    }


    /**
     * Hawk is written before SessionUtil and the EventBus post, so a receiver of the posted
     * LoginEntity can already read "token", "user_id" and the roles from Hawk.
     */
    private fun loginSuccessful(loginEntity: LoginEntity) {
        Hawk.put<LoginEntity>("login_info", loginEntity)
        Hawk.put<String>("uphone", loginEntity.phone)
        Hawk.put<String>("token", loginEntity.token)
        Hawk.put("user_id", loginEntity.id)
        Hawk.put("role", loginEntity.role)
        Hawk.put("agent_role", loginEntity.agent_role)
        SessionUtil.get().update(loginEntity.id.toString(), loginEntity.token)



        //然后通知刷新
        EventBus.getDefault().post(loginEntity)


    }
}
