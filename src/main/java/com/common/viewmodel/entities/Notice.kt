/*
 * A Serializable notice with only a nullable id and title.
 */
package com.common.viewmodel.entities

import java.io.Serializable

class Notice : Serializable {
    var id: Int? = null
    var title: String? = null
}
