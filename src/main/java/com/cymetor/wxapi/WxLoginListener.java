package com.cymetor.wxapi;

/**
 * Answer of a WeChat log-in started with {@link WXEntryActivity#WxLogin}: the openid WeChat gave for the user.
 */
public interface WxLoginListener {

    /**
     * Called on the main thread, only on success; WXEntryActivity always passes type "wx".
     */
    void WxLogin(String type, String openid);
}
