/*
 * Describes one entry with sort, agent_name and id; OpenVipEntity keeps a list of these.
 */
package com.common.viewmodel.entities

import java.io.Serializable
import java.util.Observable

class VipData : Observable(), Serializable{
    var sort: Int? = 0
    var agent_name: String? = ""
    var id: Int? = 0
}
