/*
 * Holds a bindable selection string that starts at nav_home; each assignment notifies bindings,
 * even if the value is unchanged.
 */
package com.common.viewmodel.entities

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.cymetor.BR

class NavSelected : BaseObservable() {
    @Bindable
    var selectedNav: String = "nav_home"
        set(value) {
            field = value
            notifyPropertyChanged(BR.selectedNav)
        }
}
