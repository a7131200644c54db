/*
 * Sends a profile edit (name, sex and an optional head image) as one multipart request and reports
 * the outcome with toasts. editData builds the parts from the stored "token" and its arguments,
 * then subscribes to HttpApi_xie.editInfoData through RxSchedulers.applySchedulers(). The
 * subscription is kept in mDisposable from BaseViewModel. On code 0 it posts a
 * RegistrationSuccessEntity on the default EventBus so listeners can refresh; other codes are only
 * logged.
 */
package com.common.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.LifecycleObserver

import com.common.service.HttpApi_xie
import com.common.ui.activitis.ReportActivity
import com.common.util.ToastUtils
import com.common.viewmodel.entities.CommonResultStatusEntity
import com.common.viewmodel.entities.RegistrationSuccessEntity
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.dratefen.datamodel.client.RxSchedulers
import com.dratefen.viewmodel.BaseViewModel
import com.orhanobut.hawk.Hawk

import io.reactivex.functions.Consumer

import java.io.File

import okhttp3.MultipartBody

import org.greenrobot.eventbus.EventBus

class EditInfoViewModel(application: Application) : BaseViewModel<List<CommonResultStatusEntity>>(application),LifecycleObserver{
    private val TAG=EditInfoViewModel::class.java.simpleName

    fun editData(name:String,sex:Int,head:String){
        val list = ArrayList<MultipartBody.Part>()
        list.add(ReportActivity.create2("token",Hawk.get<String>("token").toString()))
        list.add(ReportActivity.create2("name",name))
        list.add(ReportActivity.create2("sex",sex.toString()))
        // head is read as a local file path, so if no file exists there (for example an empty path
        // or a remote URL string), no "head" part is added and only token, name and sex are sent.
        val file=File(head)
        if (file.exists()){
            list.add(ReportActivity.create3("head",file))
        }

        mDisposable.addAll(
            HttpRetrofitRequest.retrofit<HttpApi_xie>(HttpApi_xie::class.java).editInfoData(list)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                    Consumer {
                        Log.d(TAG,"修改资料"+it)
                        if (it.code==0){

                           ToastUtils.showShortToast("保存成功!")
                            //然后通知刷新
                            EventBus.getDefault().post(RegistrationSuccessEntity().apply {
                                code=it.code
                            })

                        }
                    },Consumer {
                        Log.d(TAG,"修改资料"+it.message)
                        ToastUtils.showShortToast("保存失败!")
                    }
                )
        )
    }
}
