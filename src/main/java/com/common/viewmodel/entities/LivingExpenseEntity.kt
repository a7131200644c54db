/*
 * A Serializable living-expense entry with a nullable id, image and name.
 */
package com.common.viewmodel.entities

import java.io.Serializable

class LivingExpenseEntity : Serializable {
    var id: Int? = null
    var img: String? = null
    var name: String? = null
}
