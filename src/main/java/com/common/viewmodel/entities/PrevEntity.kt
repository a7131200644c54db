/*
 * Holds a user record that shares most field names with NextAllEntity, plus profit totals and
 * subordinate counts. Fields are nullable despite non-null defaults, so a deserializer that writes
 * null leaves null behind.
 */
package com.common.viewmodel.entities

import java.io.Serializable
import java.util.Observable

class PrevEntity : Observable(), Serializable {
    var addr: String? = ""
    var id: Int? = 0
    var name: String? = ""
    var phone: String? = ""
    var create_time: String? = ""
    var sex: Int? = 0
    var money: String? = ""
    var head: String? = ""
    var role: Int? = 0
    var agent_role: Int? = 0
    var wx_name: String? = ""
    var deposit_money: String? = ""
    var mile_point: Int? = 0
    var profit_recycle: String? = ""
    var profit_recommend: String? = ""
    var tjr_id: Int? = 0
    var pwd: String? = ""
    var card_point: Int? = 0
    var bank_point: Int? = 0
    /**
     * Both profit totals are Double, while money and the profit_ fields are String.
     */
    var expectProfit: Double? = 0.0  //预期总收入
    var ownProfit: Double? = 0.0   // 我的收益
    var nextCount: Int? = 0  // 下级代理商数量
    var nextsCount: Int? = 0  // 下级会员数量
}
