/*
 * A confirmation dialog whose two bound buttons both close it. The confirm button also sends the
 * stored token to the cancelAccount endpoint. A reply with code 0 becomes a LogOutEvent on the
 * EventBus, any other code shows the server's message, and a failed request shows a fixed toast.
 */
package com.common.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.common.base.BaseDialogFragment
import com.common.service.HttpApi_xie
import com.common.util.ToastUtils
import com.common.viewmodel.entities.CommonResultStatusEntity
import com.common.viewmodel.entities.LogOutEvent
import com.cymetor.R
import com.cymetor.databinding.DialogCannelAccountBinding
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.dratefen.datamodel.client.RxSchedulers
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus

/**
 * Asks to confirm cancelling the account. Confirming asks the backend to close it and, on code 0,
 * leaves the way logging out does (LogOutEvent with the server's message); cancel closes.
 */
class DialogCannelAccount : BaseDialogFragment(), View.OnClickListener {

    private var mBinding: DialogCannelAccountBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // BaseDialogFragment reads this flag in onCreateDialog, which runs after onCreate, so it
        // has to be set here.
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
        // Clicks that arrive before the view is bound are ignored.
        val binding = mBinding ?: return
        when (v) {
            binding.cancel -> dismiss()
            binding.confirm -> {
                // The dialog is closed before the request goes out, so the reply is handled only
                // through EventBus and toasts, never through this dialog's views.
                dismiss()
                HttpRetrofitRequest.retrofit(HttpApi_xie::class.java).cancelAccount(Hawk.get("token"))
                    .compose(RxSchedulers.applySchedulers<CommonResultStatusEntity>())
                    .subscribe({
                        if (it.code == 0) EventBus.getDefault().post(LogOutEvent(it.msg))
                        else ToastUtils.showShortToast(it.msg)
                    }, { ToastUtils.showShortToast("注销失败!") })
            }
        }
    }
}
