package com.common.viewmodel.entities

/**
 * Reply envelope whose data is a list; code 0 is success.
 */
class CommonResultEntity<T> {
    /**
     * code is nullable, so a missing code is neither 0 nor success.
     */
    var code: Int? = null
    var msg: String? = null
    var data: MutableList<T>? = null
}
