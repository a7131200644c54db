/*
 * Plain mutable holder whose property names mirror the snake_case JSON keys of the access-token
 * reply.
 */
package com.cymetor.wxapi

/**
 * WeChat's answer to sns/oauth2/access_token.
 */
class WXAccessTokenInfo {
    var access_token: String? = null
    var expires_in: Int = 0
    var refresh_token: String? = null
    var openid: String? = null
    var scope: String? = null
    var unionid: String? = null
}
