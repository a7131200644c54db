/*
 * Carries one code value that stays -1 until assigned.
 */
package com.common.viewmodel.entities

import java.io.Serializable
import java.util.Observable

class BuySuccessEntity: Observable(),Serializable {
    var code: Int? = -1
}
