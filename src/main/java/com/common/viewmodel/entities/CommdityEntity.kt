/*
 * Holds one record in mutable nullable fields that default to 0 or an empty string; changing a
 * field never notifies observers.
 */
package com.common.viewmodel.entities

import java.io.Serializable
import java.util.Observable

class CommdityEntity : Observable(), Serializable {
    /**
     * count and mark are typed Any? yet start as strings, so readers must check the actual type.
     */
    var count: Any? = ""
    var create_time: String? = ""
    var detail: String? = ""
    var fencheng: String? = ""
    var id: Int? = 0
    var img: String? = ""
    var jian: String? = ""
    var mark: Any? = ""
    var name: String? = ""
    var price: String? = ""
    var m_price: String? = ""
    var u_price: String? = ""
    var shenghe: Int? = 0
    var sort: Int? = 0
    var status: Int? = 0
    var tuijian: Int? = 0
    var type: String? = ""
}
