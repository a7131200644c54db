/*
 * Holds one user record with address, contact, role, point and money fields, plus waterPrice and
 * num. It extends Observable, but assigning a property notifies no observer, because no setter
 * calls setChanged or notifyObservers.
 */
package com.common.viewmodel.entities

import java.io.Serializable
import java.util.Observable

class NextAllEntity : Observable(), Serializable  {
    var addr: String? = ""
    var agent_role: Int? = 0
    var bank_point: Int? = 0
    var card_point: Int? = 0
    var create_time: String? = ""
    var deposit_money: String? = ""
    var head: String? = ""
    var id: Int? = 0
    var mile_point: Int? = 0
    var money: String? = ""
    var name: String? = ""
    var phone: String? = ""
    var profit_recommend: String? = ""
    var profit_recycle: String? = ""
    var pwd: String? = ""
    var role: Int? = 0
    var sex: Int? = 0
    var tjr_id: Int? = 0
    var wx_name: String? = ""
    var waterPrice: Double? = 0.0
    var num: Int? = 0
}
