package com.common.viewmodel.entities

import java.io.Serializable

/**
 * The list stays null until setList is called, so getList may return null rather than empty.
 */
class ListEntity<T> : Serializable {

    private var list: List<T>? = null

    fun getList(): List<T>? {
        return list
    }

    fun setList(list: List<T>?) {
        this.list = list
    }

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
