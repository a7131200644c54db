/*
 * Starts a payment from the server's pay info and reports through a callback whether it was paid.
 * pay chooses WeChat or Alipay by payType; a null info or any other type reports false at once.
 * The WeChat answer arrives later through onWxPayResp, which fires the callback kept in
 * wxPayCallback, so only one WeChat payment can wait at a time.
 */
package com.cymetor.pay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask
import com.common.util.DialogUtil
import com.cymetor.MyApp
import com.google.gson.annotations.SerializedName
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq

/**
 * Hands the pay info of an order to WeChat Pay or Alipay and reports whether it was paid.
 */
object PayUtils {

    /** Pay info the server returns for an order. */
    class CommonPayInfoBean {
        var orderno: String? = null
        /** Alipay's order string */
        var alipay: String? = null
        var appid: String? = null
        var partnerid: String? = null
        var prepayid: String? = null
        /**
         * package is a Kotlin keyword, so Gson maps the JSON key package onto packageValue.
         */
        @SerializedName("package")
        var packageValue: String? = null
        var noncestr: String? = null
        var timestamp: String? = null
        var sign: String? = null
    }

    /** Waits for WeChat's pay answer, which WXEntryActivity hands to [onWxPayResp]. */
    private var wxPayCallback: ((paid: Boolean) -> Unit)? = null

    fun pay(activity: Activity, payType: Int, info: CommonPayInfoBean?, callback: (paid: Boolean) -> Unit) {
        if (info == null) {
            callback(false)
            return
        }
        when (payType) {
            DialogUtil.OnPayTypeSelectCallback.PAY_TYPE_WX -> {
                val req = PayReq()
                req.appId = info.appid
                req.partnerId = info.partnerid
                req.prepayId = info.prepayid
                req.packageValue = info.packageValue
                req.nonceStr = info.noncestr
                req.timeStamp = info.timestamp
                req.sign = info.sign
                // Stored before sendReq so the answer finds it however soon it comes; if sendReq
                // returns false, the callback is cleared and false is reported at once.
                wxPayCallback = callback
                if (!MyApp.getWxapi().sendReq(req)) {
                    wxPayCallback = null
                    callback(false)
                }
            }
            DialogUtil.OnPayTypeSelectCallback.PAY_TYPE_ALI -> {
                val main = Handler(Looper.getMainLooper())
                // payV2 blocks until the Alipay flow ends, so it runs on its own thread and the
                // result is posted back to the main looper.
                Thread {
                    val result = PayTask(activity).payV2(info.alipay, true)
                    // Only resultStatus 9000 counts as paid; any other status, or a missing one,
                    // reports false.
                    main.post { callback(result["resultStatus"] == "9000") }
                }.start()
            }
            else -> callback(false)
        }
    }

    /** WeChat's pay answer: errCode 0 is paid. */
    fun onWxPayResp(resp: BaseResp) {
        val callback = wxPayCallback
        // Cleared before invoking, so each stored callback fires once; an answer that arrives with
        // no callback waiting is ignored.
        wxPayCallback = null
        callback?.invoke(resp.errCode == BaseResp.ErrCode.ERR_OK)
    }
}
