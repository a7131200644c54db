/*
 * Holds one bill record in mutable nullable fields with defaults; assigning a field never notifies
 * observers, since nothing here calls notifyObservers.
 */
package com.common.viewmodel.entities

import java.io.Serializable
import java.util.Observable

class BillEntity : Observable(), Serializable {
    var color: Int? = 0
    /**
     * Serializing fails if any Any? field holds a non-serializable object.
     */
    var company: Any? = null
    var create_time: String? = ""
    var id: Int? = 0
    var img: String? = ""
    var integral_id: Any? = null
    var num: Int? = 0
    var order_num: String? = ""
    var otype: String? = ""
    var price: String? = ""
    var recovery_id: Int? = 0
    var status: Int? = 0
    var type: Int? = 0
    var types: Any? = null
    var user_id: Int? = 0
}
