/*
 * Holds one exchange item's display and value fields as mutable, serializable properties with no
 * logic.
 */
package com.common.viewmodel.entities

import java.io.Serializable
import java.util.Observable

class IntegralExchangeEntity : Observable(), Serializable {

    var discount : Int? = 0
    var advantage : String? = ""
    var background_color1 : String? = ""
    var background_color2 : String? = ""
    var content : String? = ""
    var create_time : String? = ""
    /**
     * customer is the only non-nullable field here, so assigning null to it fails, while every
     * other field accepts null.
     */
    var customer : String = ""
    var detail_img : String? = ""
    var exchange_times : Int? = 0
    var id : Int? = 0
    var img : String? = ""
    /**
     * The three integral values are Strings, so any arithmetic on them needs parsing first.
     */
    var integral_m_value : String? = ""
    var integral_u_value : String? = ""
    var integral_value : String? = ""
    var integraltype_id : Int? = 0
    var kf_head : String? = ""
    var name : String? = ""
    var service_name : String? = ""
    var sort : Int? = 0
    var starting_unit : Int? = 0
    var title : String? = ""
    var update_time : String? = ""
    var desc : Any? = null
    var content_title : Any? = null
}
