package com.common.viewmodel.entities

/**
 * Reply envelope of the order endpoints; data is what the payment needs.
 */
class Result<T> {
    /**
     * In DialogMallPay.order, a null or non-zero code counts as failure.
     */
    var code: Int? = null
    var msg: String? = null
    var data: T? = null
}
