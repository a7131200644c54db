/*
 * Holds one exchange order as serializable, mutable, nullable properties with no logic of its own,
 * so callers set and read the fields directly.
 */
package com.common.viewmodel.entities

import java.io.Serializable
import java.util.Observable

class ExchangeOrderEntity : Observable(), Serializable {

    var create_time: String? = ""
    /**
     * Fields typed Any? start null and accept a value of any type, so readers must check and cast
     * before use.
     */
    var company: Any? = null
    var data_id :Any? = null
    var expenses_card : Any? = null
    var expenses_comment : String? = ""
    var expenses_phone: String? = ""
    var expenses_position: String? = ""
    var expenses_usercode: String? = ""
    var good_id: Any? = null
    var id: Int? = 0
    var img: String? = ""
    var integral_id: Int? = 0
    var integral_value: String? = ""
    var introduce: Any? = null
    var name: String? = ""
    var num: String? = ""
    var order_num: String? = ""
    var order_type: Int? = 0
    var order_type_expenses: Int? = 0
    var orderno: String? = ""
    var otype: String? = ""
    var pay_status: Int? = 0
    var pay_time: Int? = 0
    var pay_type: Int? = 0
    var phone: String? = ""
    var price: String? = ""
    var profit: String? = ""
    var recovery_id: Any? = null
    var recycle_area: Any? = null
    var recycle_phone: Any? = null
    var recycle_user: Any? = null
    var remark: String? = ""
    var starting_unit: String? = ""
    /**
     * Both status fields default to -1 rather than 0, so an unset status can be told apart from a
     * real 0.
     */
    var status: Int? = -1
    var status_a: Int? = -1
    var title: String? = ""
    var total: String? = ""
    var type: Int? = 0
    var user_id: Int? = 0

}
