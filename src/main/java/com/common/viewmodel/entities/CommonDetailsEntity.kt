/*
 * Holds one details record; Observable is not Serializable, so serializing writes only the fields
 * declared here, not observers.
 */
package com.common.viewmodel.entities

import java.io.Serializable
import java.util.Observable

class CommonDetailsEntity : Observable(), Serializable {
    /**
     * Non-null fields like this one reject null assignments from Kotlin, unlike the nullable ones.
     */
    var content: String = ""
    var create_time: String? = ""
    var desc: String = ""
    var detail_img: String? = ""
    var id: String = ""
    var img: String? = ""
    var name: String = ""
    var price: String = ""
    var sort: Int? = 0
    var status: Int? = 0
    var update_time: String? = ""
    var customer: String? = ""
    var unit: String = ""
    var m_price: String? = ""
    var u_price: String? = ""

}
