package com.common.ui.dialogs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.common.base.BaseDialogFragment
import com.common.ui.activitis.ActivityPrivacy
import com.common.ui.activitis.LoginActivity
import com.common.ui.activitis.MainActivity
import com.common.util.SessionUtil
import com.cymetor.R
import com.cymetor.databinding.DialogServicePrivacyBinding
import com.orhanobut.hawk.Hawk

/**
 * First-launch terms: the service agreement and privacy policy links open ActivityPrivacy (1 and
 * 2); agreeing stores "user_first" = 1 and goes on as SplashActivity does on later launches;
 * disagreeing closes the app.
 */
class DialogServicePrivacy : BaseDialogFragment(), View.OnClickListener {

    private var mBinding: DialogServicePrivacyBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back and outside taps do not close it. Only its buttons and links leave.
        isCancelable = false
        isHiddenTitle = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<DialogServicePrivacyBinding>(
            inflater, R.layout.dialog_service_privacy, container, false
        )
        binding.clickListener = this
        mBinding = binding
        return binding.root
    }

    override fun onClick(v: View?) {
        // Clicks that arrive before the binding is set are ignored.
        val binding = mBinding ?: return
        when (v) {
            binding.serviceAgreement -> openAgreement(1)
            binding.privacyPolicy -> openAgreement(2)
            binding.agree -> {
                Hawk.put("user_first", 1)
                // With no stored session (loginInfo null) this goes to login, otherwise straight
                // to the main screen.
                if (SessionUtil.get().loginInfo == null) LoginActivity.start(mActivity)
                else MainActivity.start(mActivity)
                // Closed only after the next screen has been started.
                dismiss()
            }
            binding.disagree -> {
                // user_first is not stored on this path. The dialog closes, then the host activity
                // finishes.
                dismiss()
                mActivity.finish()
            }
        }
    }

    /**
     * The agreement page starts the launch screen again when left (ActivityPrivacy, ids 1 and 2),
     * so the current one is closed here.
     */
    private fun openAgreement(id: Int) {
        // The extra "DialogServicePrivacy" carries 1 for the service agreement or 2 for the
        // privacy policy.
        mActivity.startActivity(Intent(mActivity, ActivityPrivacy::class.java).putExtra("DialogServicePrivacy", id))
        mActivity.finish()
    }
}
