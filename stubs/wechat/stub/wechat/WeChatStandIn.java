package stub.wechat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.utils.ILog;

import java.util.UUID;

/**
 * Stand-in for the WeChat app (it cannot run here), used in place of the SDK's own IWXAPI.
 * It answers at once, the way WeChat does: it starts the app's {@code <package>.wxapi.WXEntryActivity} with the
 * answer in the extras (the Resp's toBundle plus WeChat's message extras), and its handleIntent turns such an
 * intent back into the Resp for the handler's onResp.
 * - log-in (SendAuth.Req): answers with a code, "code-<random uuid>" unless {@link #setNextAuthCodeForTest} set
 *   the next one; the backend stand-in maps the code to an openid.
 * - share (SendMessageToWX.Req): answers success.
 * - pay (PayReq): answers unpaid (errCode -2, user cancelled) unless {@link #answerPaidForTest(boolean)} set it
 *   to answer paid. WeChat sends a pay answer to {@code <package>.wxapi.WXPayEntryActivity}; this app has none,
 *   so this stand-in then sends it to WXEntryActivity as well (its own choice).
 * Requests whose checkArgs fails are refused with false, as the SDK does.
 */
public class WeChatStandIn implements IWXAPI {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String COMMAND_TYPE = "_wxapi_command_type";

    private static volatile boolean answerPaid = false;
    private static volatile String nextAuthCode = null;
    private static volatile BaseReq lastRequest = null;

    /** For tests only: true makes a PayReq answer paid (errCode 0), false (the default) unpaid. */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    /** For tests only: the code the next log-in answers with (used once); null goes back to random codes. */
    public static void setNextAuthCodeForTest(String code) {
        nextAuthCode = code;
    }

    /** For tests only: the last request this stand-in answered, i.e. what the app asked WeChat for. */
    public static BaseReq lastRequestForTest() {
        return lastRequest;
    }

    private final Context context;
    private final String appId;

    public WeChatStandIn(Context context, String appId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        return true;
    }

    @Override
    public boolean registerApp(String appId, long flags) {
        return true;
    }

    @Override
    public void unregisterApp() {
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || handler == null
                || !ConstantsAPI.Token.WX_TOKEN_VALUE_MSG.equals(intent.getStringExtra(ConstantsAPI.Token.WX_TOKEN_KEY))) {
            return false;
        }
        Bundle extras = intent.getExtras();
        switch (intent.getIntExtra(COMMAND_TYPE, 0)) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                handler.onResp(new SendAuth.Resp(extras));
                return true;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                handler.onResp(new SendMessageToWX.Resp(extras));
                return true;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                handler.onResp(new PayResp(extras));
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean isWXAppInstalled() {
        // Always true here, unlike the SDK, which checks whether the WeChat app is installed on
        // the device.
        return true;
    }

    @Override
    public int getWXAppSupportAPI() {
        // Fixed at this SDK's own level here, while the SDK reads the supported level from the
        // installed WeChat app.
        return Build.SDK_INT;
    }

    @Override
    public boolean openWXApp() {
        // Starts nothing here yet returns true, unlike the SDK, which launches WeChat.
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (req == null || !req.checkArgs()) {
            return false;
        }
        String entry = ".wxapi.WXEntryActivity";
        BaseResp resp;
        if (req instanceof SendAuth.Req) {
            SendAuth.Resp auth = new SendAuth.Resp();
            String code = nextAuthCode;
            nextAuthCode = null;
            auth.code = code != null ? code : "code-" + UUID.randomUUID();
            auth.state = ((SendAuth.Req) req).state;
            auth.authResult = true;
            auth.lang = "zh_CN";
            auth.country = "CN";
            resp = auth;
        } else if (req instanceof SendMessageToWX.Req) {
            resp = new SendMessageToWX.Resp();
        } else if (req instanceof PayReq) {
            PayResp pay = new PayResp();
            pay.prepayId = ((PayReq) req).prepayId;
            pay.extData = ((PayReq) req).extData;
            pay.errCode = answerPaid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
            resp = pay;
            Intent payEntry = new Intent().setClassName(context.getPackageName(),
                    context.getPackageName() + ".wxapi.WXPayEntryActivity");
            if (context.getPackageManager().resolveActivity(payEntry, 0) != null) {
                entry = ".wxapi.WXPayEntryActivity";
            }
        } else {
            return false;
        }
        resp.transaction = req.transaction;
        lastRequest = req;
        deliver(resp, entry);
        return true;
    }

    /** Starts the app's entry activity with the answer, with the extras WeChat puts on it. */
    private void deliver(BaseResp resp, String entry) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=" + appId;
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), context.getPackageName() + entry);
        intent.putExtras(bundle);
        intent.putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT);
        intent.putExtra(ConstantsAPI.APP_PACKAGE, WECHAT_PACKAGE);
        intent.putExtra(ConstantsAPI.CONTENT, content);
        intent.putExtra(ConstantsAPI.CHECK_SUM,
                com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, WECHAT_PACKAGE));
        intent.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        intent.putExtra(ConstantsAPI.Token.WX_TOKEN_PLATFORMID_KEY, ConstantsAPI.Token.WX_TOKEN_PLATFORMID_VALUE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        context.startActivity(intent);
    }

    @Override
    public boolean sendResp(BaseResp resp) {
        // Sends nothing here, whereas the SDK passes the answer on to WeChat.
        return true;
    }

    @Override
    public void detach() {
    }

    @Override
    public void setLogImpl(ILog log) {
    }
}
