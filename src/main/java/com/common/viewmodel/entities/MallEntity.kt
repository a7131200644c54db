package com.common.viewmodel.entities

import java.io.Serializable

/**
 * A mall category (type) or, from own_agent, the rights text (policy_name).
 */
class MallEntity : Serializable {
    /**
     * Either field may be null, depending on which reply filled it.
     */
    var type: String? = null
    var policy_name: String? = null
}
