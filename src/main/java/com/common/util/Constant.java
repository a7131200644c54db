/*
 * Static keys, codes, messages and flags shared across the app, marked deprecated for both Java
 * and Kotlin callers.
 */
package com.common.util;

/**
 * Constant string configuration and constant status
 */
@Deprecated
@kotlin.Deprecated(message = "请使用{HawkConstant}同名变量")
public class Constant {

    /**
     * Base address for image paths: the backend's address (setting base_url) plus "img/", set by
     * MyApp at start.
     */
    public static String IMAGE_PREFIX = "";

    /**
     * String keys, presumably used to store or pass values by name; their text values are what
     * must match wherever they are read back.
     */
    public static final String HAS_SYSTEM_MSG = "hasSystemMsg";

    public static final String TARGET_USER_ID = "target_uid";


    /**
     * Keys for the parts of a location: coordinates first, then province, city and district names.
     */
    public static final String LOCATION_LNG = "lng";
    public static final String LOCATION_LAT = "lat";
    public static final String LOCATION_PROVINCE = "province";
    public static final String LOCATION_CITY = "city";
    public static final String LOCATION_DISTRICT = "district";


    public static final String USER_INFO = "user_info";
    public static final String CONFIG = "config";
    public static final String CONFIG_USER_LEVEL = "user_level";

    /**
     * Push message types as distinct ints, with 0 meaning no type.
     */
    public static final int JPUSH_TYPE_NONE = 0;
    public static final int JPUSH_TYPE_LIVE = 1;
    public static final int JPUSH_TYPE_MESSAGE = 2;

    /**
     * Identifiers for share or login channels. MOB_WX has the same value "wx" as RECHARGE_TYPE_WX,
     * so the two sets can only be told apart by where they are used.
     */
    public static final String MOB_QQ = "qq";
    public static final String MOB_WX = "wx";
    public static final String MOB_WX_PYQ = "wchat";
    public static final String MOB_QZONE = "qzone";
    public static final String MOB_PHONE = "phone";


    public static final String RECHARGE_TYPE_WX = "wx";
    public static final String RECHARGE_TYPE_ALI = "ali";
    /**
     * User-facing messages for when payment methods are not enabled.
     */
    public static final String PAY_ALI_NOT_ENABLE = "支付宝未接入";
    public static final String PAY_WX_NOT_ENABLE = "微信支付未接入";
    public static final String PAY_ALL_NOT_ENABLE = "未开启支付";

    /**
     * Android package names of the QQ, WeChat and Alipay apps.
     */
    public static final String PACKAGE_NAME_QQ = "com.tencent.mobileqq";
    public static final String PACKAGE_NAME_WX = "com.tencent.mm";
    public static final String PACKAGE_NAME_ALI = "com.eg.android.AlipayGphone";

    public static final String USER_NO = "user_no";
    public static final String USER_ITEMLIST = "user_list";
    public static final String USER_ATATAR = "user_avatar";
    public static final String USER_HEADPIC = "user_head_pic";
    public static final String USER_NICKNAME = "user_nick_name";

    /**
     * Compile-time false flag; reads of it can be folded by the compiler.
     */
    public static final boolean QQ_LOGIN_WITH_PC = false;

}
