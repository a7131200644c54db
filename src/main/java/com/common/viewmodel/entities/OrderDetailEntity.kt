/*
 * Holds one order's payment, status, courier tracking, recycle and expenses fields, plus a nested
 * GoodsEntity. Every scalar starts at an empty string or 0, while good starts null, so readers
 * must check it.
 */
package com.common.viewmodel.entities

import java.io.Serializable
import java.util.Observable

/**
 * Java serialization skips Observable's observer list and changed flag, because Observable is not
 * Serializable; its no-arg constructor rebuilds them empty on read.
 */
class OrderDetailEntity : Observable(), Serializable {
    var count: Int? = 0
    var courier_company: String? = ""
    var create_time: String? = ""
    var data_id: String? = ""
    var expenses_card: String? = ""
    var expenses_comment: String? = ""
    var expenses_phone: String? = ""
    var expenses_position: String? = ""
    var expenses_usercode: String? = ""
    var good_id: Int? = 0
    var id: Int? = 0
    var img: String? = ""
    var is_m: Int? = 0
    var ok: Int? = 0
    var order_type: Int? = 0
    var order_type_expenses: String? = ""
    var orderno: String? = ""
    var pay_status: Int? = 0
    var pay_time: String? = ""
    var pay_type: Int? = 0
    var phone: String? = ""
    var platform_pro_profit: String? = ""
    var recycle_area: String? = ""
    var recycle_phone: String? = ""
    var recycle_user: String? = ""
    var remark: String? = ""
    var status: Int? = 0
    var title: String? = ""
    var total: String? = ""
    var tracking_number: String? = ""
    var type: String? = ""
    var user_id: Int? = 0
    var delivery_time: String? = ""
    var good: GoodsEntity? = null
}
