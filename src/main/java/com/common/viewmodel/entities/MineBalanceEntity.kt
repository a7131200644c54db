/*
 * Holds four nullable Double amounts that start at 0.0, so an unset amount reads as zero.
 */
package com.common.viewmodel.entities

import java.io.Serializable
import java.util.Observable

class MineBalanceEntity : Observable(), Serializable {

    var money: Double? = 0.0
    var profit_own: Double? = 0.0
    var profit_recommend: Double? = 0.0
    var profit_partner: Double? = 0.0

}
