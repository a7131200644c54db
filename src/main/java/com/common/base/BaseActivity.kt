package com.common.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of every screen. It sets no layout: subclasses set their own content view after
 * super.onCreate, and can use mActivity / mContext (this activity) from then on.
 */
open class BaseActivity : AppCompatActivity() {

    lateinit var mActivity: AppCompatActivity
    lateinit var mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set only after super.onCreate, so reading mActivity or mContext earlier throws
        // UninitializedPropertyAccessException.
        mActivity = this
        mContext = this
    }
}
