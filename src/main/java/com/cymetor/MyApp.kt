package com.cymetor

import android.app.Application
import com.common.util.Constant
import com.common.util.FilePathCommon
import com.common.util.ToastUtils
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.orhanobut.hawk.Hawk
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import stub.wechat.WeChatStandIn

/**
 * The application: sets up storage (Hawk), toasts, the cache folders, the backend's address
 * (setting base_url) and the WeChat API. The setting wechat_stand_in chooses the WeChat stand-in
 * instead of the real WeChat app.
 */
class MyApp : Application() {

    override fun onCreate() {
        super.onCreate()
        Hawk.init(this).build()
        ToastUtils.init(this)
        FilePathCommon.init(this)
        // IMAGE_PREFIX is plain concatenation, so base_url must end with "/". For example "base/"
        // gives "base/img/".
        val baseUrl = getString(R.string.base_url)
        HttpRetrofitRequest.init(baseUrl)
        Constant.IMAGE_PREFIX = baseUrl + "img/"

        val appId = getString(R.string.wechat_app_id)
        // Either branch gives an IWXAPI, and both receive the same registerApp call below.
        wxapi = if (resources.getBoolean(R.bool.wechat_stand_in)) WeChatStandIn(this, appId)
        else WXAPIFactory.createWXAPI(this, appId, true)
        wxapi.registerApp(appId)
    }

    companion object {
        /**
         * Set only in onCreate. Calling getWxapi before that throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var wxapi: IWXAPI

        fun getWxapi(): IWXAPI = wxapi
    }
}
