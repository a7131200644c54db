/*
 * Holds one item's detail fields as mutable, serializable, nullable properties with no logic of
 * its own.
 */
package com.common.viewmodel.entities

import java.io.Serializable
import java.util.Observable

class KaquanRecycleDetailEntity : Observable(), Serializable {

    var advantage: String? = ""
    var background_color1: String? = ""
    var background_color2: String? = ""
    var content: String? = ""
    /**
     * create_time is an Int here while update_time is a String, so the two timestamps need
     * different handling.
     */
    var create_time: Int? = 0
    var customer: String? = ""
    var desc: String? = ""
    var detail_img: String? = ""
    var exchange_times: Int? = 0
    var id: Int? = 0
    var img: String? = ""
    var integral_m_value: String? = ""
    var integral_u_value: String? = ""
    var integral_value: String? = ""
    var integraltype_id: Int? = 0
    var kf_head: String? = ""
    var name: String? = ""
    var service_name: String? = ""
    var sort: Int? = 0
    var starting_unit: Int? = 0
    /**
     * status defaults to 0 here, unlike the -1 in ExchangeOrderEntity, so 0 may mean unset.
     */
    var status: Int? = 0
    var title: String? = ""
    var update_time: String? = ""

}
