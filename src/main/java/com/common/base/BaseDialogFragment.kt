/*
 * Applies the size and look fields that a subclass fills in onCreate: the no-title flag in
 * onCreateDialog, before the dialog has content, and the transparent background and window size in
 * onStart, once the window exists. Fields set after those calls are not read again.
 */
package com.common.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

/**
 * Base of the dialogs. Subclasses set mWidth/mHeight (px; 0 leaves that side to the content),
 * isHiddenTitle and isBgTransparent in onCreate; they are applied to the dialog and its window.
 */
open class BaseDialogFragment : DialogFragment() {

    lateinit var mActivity: AppCompatActivity
    var mWidth: Int = 0
    var mHeight: Int = 0
    var isHiddenTitle: Boolean = false
    var isBgTransparent: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not an AppCompatActivity fails this cast.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (isHiddenTitle) dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        if (isBgTransparent) window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With both sides 0 the window keeps the size the theme gives it; mWidth 1080 with mHeight
        // 0 gives a window of 1080 by WRAP_CONTENT.
        if (mWidth > 0 || mHeight > 0) {
            window.setLayout(
                if (mWidth > 0) mWidth else ViewGroup.LayoutParams.WRAP_CONTENT,
                if (mHeight > 0) mHeight else ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
