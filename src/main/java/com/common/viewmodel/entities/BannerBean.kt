/*
 * A Serializable banner holding an image and a nullable goods id.
 */
package com.common.viewmodel.entities

import java.io.Serializable

class BannerBean : Serializable {
    var img: String? = null
    var good_id: Int? = null
}
