package com.common.viewmodel.entities

import java.io.Serializable

/**
 * A user's profile; the about-us reply uses the same shape for the company (logo, name, content).
 */
class UserBean : Serializable {
    /**
     * Null means not set. The String fields other than phone, logo and content start as empty text
     * instead.
     */
    var id: Int? = null
    var name: String = ""
    var head: String = ""
    var sex: String = ""
    var phone: String? = null
    var customer: String = ""
    var role: Int? = null
    var agent_role: Int? = null
    var logo: String? = null
    var content: String? = null
}
