/*
 * A Serializable news item: every field is a nullable string except the id, which is a nullable
 * Int.
 */
package com.common.viewmodel.entities

import java.io.Serializable

class NewsContextEntity : Serializable {
    var id: Int? = null
    var user_head: String? = null
    var img: String? = null
    var title: String? = null
    var detail: String? = null
    var href: String? = null
    var share_img: String? = null
    var my_link: String? = null
    var introduce: String? = null
}
