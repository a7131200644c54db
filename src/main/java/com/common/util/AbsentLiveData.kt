/*
 * Supplies a LiveData that never has a value set, so observers receive nothing.
 */
package com.common.util

import androidx.lifecycle.LiveData

/**
 * 空的LiveData，不发送任何数据
 */
class AbsentLiveData<T> private constructor() : LiveData<T>() {

    companion object {

        fun <T> create(): LiveData<T> {
            return AbsentLiveData()
        }
    }

}
