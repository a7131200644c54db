package com.common.util

import android.content.Context

object StatusBarCommon {

    /**
     * Height of the system status bar in px (0 if the system defines none); the screens pad their
     * title bars by it.
     */
    fun findStatusBarHeight(context: Context): Int {
        // getIdentifier returns 0 when the platform defines no such dimen, hence the check.
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }
}
