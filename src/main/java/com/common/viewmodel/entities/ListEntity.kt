package com.common.viewmodel.entities

import java.io.Serializable

/**
 * The list stays null until it is set, so it may be null rather than empty.
 */
class ListEntity<T> : Serializable {

    var list: List<T>? = null

    override fun toString(): String {
        return "Data(list=$list)"
    }


    companion object {

        /**
         * Fixed so that serialized forms stay readable after the class changes.
         */
        private const val serialVersionUID = -4807252256369472755L
    }

}
