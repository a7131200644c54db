/*
 * A Serializable entry that holds just a nullable id.
 */
package com.common.viewmodel.entities

import java.io.Serializable

class RecoveryEntity : Serializable {
    var id: Int? = null
}
