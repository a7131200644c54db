package com.common.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Base of every fragment. Subclasses inflate their own layout in onCreateView; mActivity is the
 * host activity from onAttach on.
 */
open class BaseFragment : Fragment() {

    lateinit var mActivity: AppCompatActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    /**
     * Starts activity T with the bundle as its extras.
     */
    inline fun <reified T : Activity> startActivity(bundle: Bundle) {
        // Call this only after onAttach. Before that, reading the lateinit mActivity throws.
        mActivity.startActivity(Intent(mActivity, T::class.java).putExtras(bundle))
    }
}
