/*
 * Shows a fixed-size progress dialog that cannot be cancelled and displays a percentage and a
 * processing message. onCreate sets its size and style, and onCreateView inflates and keeps the
 * binding. onViewCreated then reads the starting values from the arguments and passes them to
 * setProgress, which callers can also call later to update the text.
 */
package com.common.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.base.BaseDialogFragment
import com.common.util.DpUtil
import com.cymetor.R
import com.cymetor.databinding.DialogUploadFileProgressBinding

class UploadFileProgressDialog : BaseDialogFragment() {

    companion object {
        const val ARGS_KEY_PERCENTAGE = "0x256"
        const val ARGS_KEY_ADDITIONAL = "0x257"
        const val ARGS_KEY_TITLE = "0x258"
    }

    /**
     * Kept so setProgress can reach the views. It stays null until onCreateView runs, so
     * setProgress calls made before then change nothing.
     */
    private var mBinding: DialogUploadFileProgressBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)
        mWidth = DpUtil.dp2px(170)
        mHeight = DpUtil.dp2px(160)
        isCancelable = false
        isHiddenTitle = true
        isBgTransparent = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding: DialogUploadFileProgressBinding = DialogUploadFileProgressBinding.inflate(inflater, container, false)
        // A clickable root takes the touches itself, so they do not fall through to views behind
        // the dialog.
        binding.root.isClickable = true
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        // When no arguments are given, the defaults are 0 percent and an empty message suffix, so
        // the dialog shows "0%".
        val percentage: String =
            arguments?.getString(ARGS_KEY_PERCENTAGE) ?: "0"

        val additional: String =
            arguments?.getString(ARGS_KEY_ADDITIONAL) ?: ""
        setProgress(percentage, additional)
    }

    fun setProgress(percentage: String, additional: String = "", title: String = "") {
        mBinding?.apply {
            // A percent sign is added to the text, so "42" is shown as "42%".
            textPercentage.text = "$percentage%"
            textAdditional.text = "正在处理${additional}..."
        }
    }

}
