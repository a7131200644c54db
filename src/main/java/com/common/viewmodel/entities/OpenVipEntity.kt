/*
 * Pairs a price string with a VipData list that stays null until assigned.
 */
package com.common.viewmodel.entities

import java.io.Serializable
import java.util.Observable

class OpenVipEntity : Observable(), Serializable {
    var price: String? = ""
    var data: MutableList<VipData>? = null
}
