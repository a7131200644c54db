/*
 * A Serializable login reply whose numbers default to 0 and whose strings default to empty.
 */
package com.common.viewmodel.entities

import java.io.Serializable

class LoginEntity : Serializable {
    var id: Int = 0
    var phone: String = ""
    var token: String = ""
    var role: Int = 0
    var agent_role: Int = 0
}
