/*
 * Connects the app to the WeChat SDK in both directions. The companion functions send log-in and
 * share requests through an IWXAPI, and WeChat's replies arrive as intents at an instance of this
 * activity. That instance hands each intent to the SDK, routes the response by its type, and
 * finishes. For a log-in, the listener is kept in the companion until the auth reply arrives. A
 * successful code is then exchanged for an openid on a background thread, and the outcome is
 * posted back to the main thread. Share replies become toasts, and pay replies go to PayUtils.
 */
package com.cymetor.wxapi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.common.service.HttpApi_xie
import com.common.util.ToastUtils
import com.cymetor.MyApp
import com.cymetor.R
import com.cymetor.pay.PayUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * WeChat's answers (log-in, share, pay) come back to this activity.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    companion object {
        private const val TAG = "WXEntryActivity"

        /**
         * The reply is handled by a different instance of this activity than the one that started
         * the log-in, so the listener sits in the companion. Only the latest one is kept: a second
         * WxLogin call replaces the first listener.
         */
        private var loginListener: WxLoginListener? = null

        /** Asks WeChat for a log-in; the openid reaches [listener]. */
        fun WxLogin(context: Context?, api: IWXAPI, listener: WxLoginListener) {
            // When WeChat is missing, the listener is not stored and will never be called.
            if (!api.isWXAppInstalled) {
                ToastUtils.showShortToast("您还未安装微信客户端")
                return
            }
            loginListener = listener
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wx_login"
            api.sendReq(req)
        }

        /** Shares a web page; type 0 = friend, 1 = moments. */
        fun share(context: Context?, type: Int, title: String?, description: String?, url: String?) {
            val msg = WXMediaMessage(WXWebpageObject(url))
            msg.title = title
            msg.description = description
            send(type, "webpage", msg)
        }

        /** Shares an image; type 0 = friend, 1 = moments. */
        fun share(context: Context, type: Int, title: String?, description: String?, bitmap: Bitmap) {
            val msg = WXMediaMessage(WXImageObject(bitmap))
            msg.title = title
            msg.description = description
            send(type, "img", msg)
        }

        private fun send(type: Int, kind: String, msg: WXMediaMessage) {
            val api = MyApp.getWxapi()
            if (!api.isWXAppInstalled) {
                ToastUtils.showShortToast("您还未安装微信客户端")
                return
            }
            val req = SendMessageToWX.Req()
            // Gives each request a distinct transaction id, such as "webpage" followed by the
            // current millisecond count.
            req.transaction = kind + System.currentTimeMillis()
            req.message = msg
            // Only type 1 selects the timeline; every other value, such as 0 or 2, sends to a chat
            // session.
            req.scene = if (type == 1) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
            api.sendReq(req)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A false result means the intent could not be handled as a WeChat reply, so the activity
        // closes at once.
        if (!MyApp.getWxapi().handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that a later getIntent returns this one rather than the
        // intent from onCreate.
        setIntent(intent)
        MyApp.getWxapi().handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        when (resp) {
            is SendAuth.Resp -> {
                // Any other code, such as a cancelled or denied log-in, ends here without a toast
                // and without calling the listener.
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    getOpenid(resp.code)
                }
            }
            is SendMessageToWX.Resp -> {
                ToastUtils.showShortToast(when (resp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> "分享成功"
                    BaseResp.ErrCode.ERR_USER_CANCEL -> "分享取消"
                    BaseResp.ErrCode.ERR_AUTH_DENIED -> "分享被拒绝"
                    else -> "分享失败"
                })
            }
            is PayResp -> PayUtils.onWxPayResp(resp)
        }
        // Runs after every response type, including unrecognised ones; a getOpenid thread already
        // started keeps running after the finish.
        finish()
    }

    /** Exchanges the log-in code for the openid at WeChat's API, then hands the openid to the listener. */
    private fun getOpenid(code: String) {
        // The listener and the string resources are read on the main thread before the worker
        // starts, so the thread never touches the activity after it has finished.
        val listener = loginListener
        val api = Retrofit.Builder()
            .baseUrl(getString(R.string.wechat_api_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(HttpApi_xie::class.java)
        val appId = getString(R.string.wechat_app_id)
        val secret = getString(R.string.wechat_app_secret)
        val main = Handler(Looper.getMainLooper())
        Thread {
            val openid = try {
                // The call runs synchronously on this worker thread. A null body or a missing
                // openid gives null, just as a thrown exception does, and all three lead to the
                // failure toast.
                api.AccessToken(appId, secret, code).execute().body()?.openid
            } catch (e: Exception) {
                Log.e(TAG, e.message.toString())
                null
            }
            // Posts to the main looper so that the listener and the toast run on the main thread.
            main.post {
                if (openid != null) {
                    listener?.WxLogin("wx", openid)
                } else {
                    ToastUtils.showShortToast("微信登录失败")
                }
            }
        }.start()
    }
}
