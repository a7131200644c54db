/*
 * A Serializable goods entry holding only a nullable image and name.
 */
package com.common.viewmodel.entities

import java.io.Serializable

class GoodsEntity : Serializable {
    var img: String? = null
    var name: String? = null
}
