package com.common.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.common.base.BaseDialogFragment
import com.common.viewmodel.entities.LogOutEvent
import com.cymetor.R
import com.cymetor.databinding.DialogCannelAccountBinding
import org.greenrobot.eventbus.EventBus

/**
 * Asks to confirm cancelling the account. The backend has no endpoint for it: confirming leaves
 * the account the way logging out does (LogOutEvent, whose message is shown); cancel closes.
 */
class DialogCannelAccount : BaseDialogFragment(), View.OnClickListener {

    private var mBinding: DialogCannelAccountBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isHiddenTitle = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<DialogCannelAccountBinding>(
            inflater, R.layout.dialog_cannel_account, container, false
        )
        binding.clickListener = this
        mBinding = binding
        return binding.root
    }

    override fun onClick(v: View?) {
        val binding = mBinding ?: return
        when (v) {
            binding.cancel -> dismiss()
            binding.confirm -> {
                dismiss()
                EventBus.getDefault().post(LogOutEvent("账户已注销"))
            }
        }
    }
}
