package com.common.util

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast

/**
 * Short toasts with the application context that MyApp hands over at start. A null message, or a
 * call before init, shows nothing.
 */
@SuppressLint("StaticFieldLeak")
object ToastUtils {

    private var context: Context? = null

    fun init(context: Context) {
        // Kept as the application context, so this object never holds an activity.
        this.context = context.applicationContext
    }

    fun showShortToast(msg: String?) {
        val ctx = context ?: return
        if (msg == null) return
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
    }
}
