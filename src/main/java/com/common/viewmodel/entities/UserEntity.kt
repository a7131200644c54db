package com.common.viewmodel.entities

class UserEntity {
    companion object {
        /** The sexes offered by the profile editor, in the order the server numbers them (1, 2). */
        @JvmField
        val sex_ = arrayOf("女", "男")
    }
}
