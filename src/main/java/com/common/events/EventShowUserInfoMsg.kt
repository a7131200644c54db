/*
 * Holds a target user id and a show type, both set from the constructor.
 */
package com.common.events

/**
 * 展示用户信息
 */
class EventShowUserInfoMsg(targetUid:Int,showType:Int){
    var targetUid = 0
    var showType = 0

    init {
        this.targetUid = targetUid
        this.showType = showType
    }
}
