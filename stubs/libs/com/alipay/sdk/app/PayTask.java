package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's PayTask (the Alipay SDK is not served and the Alipay app cannot run here).
 * payV2 answers like Alipay: resultStatus "6001" (the user cancelled, unpaid) unless a test's own call to
 * {@link #answerPaidForTest(boolean)} made it answer "9000" (paid). Off by default.
 */
public class PayTask {

    private static volatile boolean answerPaid = false;

    /** For tests only: true makes payV2 answer paid ("9000"), false (the default) unpaid ("6001"). */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Ignores both arguments and returns at once, unlike Alipay's blocking payV2.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (answerPaid) {
            result.put("resultStatus", "9000");
            result.put("result", "");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }
}
