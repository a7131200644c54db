/*
 * Holds an image, a name, a nullable list and two fields, prev and count, of the same PrevEntity
 * type.
 */
package com.common.viewmodel.entities

import java.io.Serializable
import java.util.Observable

class MyCircleEntity : Observable(), Serializable {

    var img : String? = ""
    var name : String? = ""
    var nextAll: List<NextAllEntity>? = null
    var prev: PrevEntity? = null
    var count: PrevEntity? = null
}
