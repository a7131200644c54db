/*
 * Bundles three nullable lists and one notice; each stays null until set, so check for null, not
 * only emptiness.
 */
package com.common.viewmodel.entities

import java.io.Serializable
import java.util.Observable

class HomeEntity : Observable(), Serializable {

    var living_expenses : List<LivingExpenseEntity>? = null
    var recovery_list : List<RecoveryEntity>? = null
    var banner : List<BannerBean>? = null
    var notice: Notice? = null

}
