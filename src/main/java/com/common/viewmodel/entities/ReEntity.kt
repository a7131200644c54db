/*
 * Carries only a code, which starts at -1 until assigned.
 */
package com.common.viewmodel.entities

import java.io.Serializable
import java.util.Observable

class ReEntity : Observable(), Serializable {
    var code: Int? = -1
}
