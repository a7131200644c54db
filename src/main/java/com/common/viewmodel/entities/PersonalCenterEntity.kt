/*
 * Wraps a single UserBean that stays null until assigned.
 */
package com.common.viewmodel.entities

import java.io.Serializable
import java.util.Observable

class PersonalCenterEntity : Observable(), Serializable {
    var user: UserBean? = null
}
