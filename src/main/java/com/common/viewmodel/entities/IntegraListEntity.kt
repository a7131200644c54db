/*
 * A Serializable list entry with a nullable id, image and title.
 */
package com.common.viewmodel.entities

import java.io.Serializable

class IntegraListEntity : Serializable {
    var id: Int? = null
    var img: String? = null
    var title: String? = null
}
