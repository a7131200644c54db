package com.common.viewmodel.entities

/**
 * Reply envelope whose data is one value (an object, a string or a list).
 */
class CommonResultEntity2<T> {
    /**
     * data stays null when the reply carries none, so check code first.
     */
    var code: Int? = null
    var msg: String? = null
    var data: T? = null
}
