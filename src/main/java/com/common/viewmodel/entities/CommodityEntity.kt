/*
 * A Serializable goods detail with three nullable prices; its text fields default to empty
 * strings, while id, detail and count may be null.
 */
package com.common.viewmodel.entities

import java.io.Serializable

/**
 * A goods item's detail; count is its stock.
 */
class CommodityEntity : Serializable {
    var id: Int? = null
    var name: String = ""
    var price: Double? = null
    var u_price: Double? = null
    var m_price: Double? = null
    var jian: String = ""
    var img: String = ""
    var type: String = ""
    var customer: String = ""
    var detail: String? = null
    var count: String? = null
}
