/*
 * A Serializable ticket item whose fields are all nullable, with both prices kept as strings.
 */
package com.common.viewmodel.entities

import java.io.Serializable

class CommonTicketEntity : Serializable {
    var id: Int? = null
    var name: String? = null
    var img: String? = null
    var m_price: String? = null
    var u_price: String? = null
    var content: String? = null
    var detail: String? = null
}
