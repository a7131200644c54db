/*
 * Holds the fields of one list item as a mutable data class. Only background_color1,
 * background_color2 and desc have no default, so every caller must pass them; the other fields
 * fall back to empty strings or zero.
 */
package com.common.viewmodel.entities

/**
 * Because this is a data class, equals, hashCode, toString and copy all use the twenty-two
 * constructor properties.
 */
data class CommonRecycleEntity(
    var advantage: String? = "",
    var background_color1: String,
    var background_color2: String,
    var content: String = "",
    var create_time: String? = "",
    var customer: String? = "",
    var desc: String,
    var detail_img: String = "",
    var exchange_times: Int? = 0,
    var id: Int? = 0,
    var img: String? = "",
    var integral_value: String? = "",
    var integral_m_value: String? = "",
    var integral_u_value: String? = "",
    var integraltype_id: Int? = 0,
    var kf_head: String? = "",
    var name: String = "",
    var service_name: String? = "",
    var sort: Int? = 0,
    var starting_unit: Int? = 0,
    var title: String? = "",
    var update_time: String? = ""
) {
    fun fff(value: Int) {
        if (value != 0) {

            value.toString()
        }

    }
}
