/*
 * Registration screen that checks the form locally and leaves sending the SMS code and creating
 * the account to the view model. Results come back as EventBus events rather than return values. A
 * RegisEntity with code 0 starts a one-second countdown on the captcha button, and a
 * RegistrationSuccessEntity with code 0 opens LoginActivity. The fragment registers with EventBus
 * in onViewCreated, and onDestroy both unregisters it and cancels any pending countdown tick,
 * which keeps those two events and the countdown tied to the fragment's lifetime.
 */
package com.common.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.common.base.BaseFragment
import com.common.ui.activitis.LoginActivity
import com.common.util.StatusBarCommon
import com.common.viewmodel.CodeLoginViewModel
import com.common.viewmodel.entities.RegisEntity
import com.common.viewmodel.entities.RegistrationSuccessEntity
import com.cymetor.R
import com.cymetor.databinding.FragmentRegistrationBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentRegistration : BaseFragment(), View.OnClickListener {

    private var mBinding: FragmentRegistrationBinding? = null
    private val mViewModel: CodeLoginViewModel by lazy { ViewModelProviders.of(this).get(CodeLoginViewModel::class.java) }
    private var phone: String = ""
    private var code: String = ""
    private var password: String = ""
    private var invite: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_registration, container, false).apply { isClickable = true }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        mBinding = DataBindingUtil.bind(view)
        mBinding?.apply {
            clickListener = this@FragmentRegistration
            includeTitle.textTitleTitle.text = "注册"
            includeTitle.layoutTitle.setPadding(0, StatusBarCommon.findStatusBarHeight(mActivity) , 0, 0)
        }
    }

    /**
     * Created without a looper argument, so it posts to the looper of the thread that constructs
     * the fragment, and countDown runs there.
     */
    private val handler = Handler()
    override fun onClick(v: View?) {
        // All four inputs are read on every click, including the back button, so the fields always
        // hold the latest text.
        phone = mBinding?.inputPhone?.text.toString()
        code = mBinding?.inputCode?.text.toString()
        password = mBinding?.inputPassword?.text.toString()
        invite = mBinding?.inputInvitationPhone?.text.toString()
        when (v?.id) {
            R.id.go_back -> mActivity.supportFragmentManager.popBackStack()
            R.id.button_registered -> {
                // Each else binds to the nearest if, so the checks run phone, then code, then
                // password, and only the first failing one shows a toast; a 7-character phone
                // shows the phone message whatever the other fields hold.
                if (phone.length == 11)
                    if (code.isNotEmpty()) if (password.isNotEmpty())
                        mViewModel.registered(phone, password, code, invite)
                    else Toast.makeText(getContext(), "请输入密码", Toast.LENGTH_SHORT).show()
                    else Toast.makeText(getContext(), "请输入短信验证码", Toast.LENGTH_SHORT).show()
                else Toast.makeText(getContext(), "请输入11位手机号", Toast.LENGTH_SHORT).show()
            }
            R.id.get_captcha -> {
                // Only the phone length is checked before a code is requested; the invitation
                // field is never validated and may be empty.
                if (phone.length == 11)
                    mViewModel.codeRegistered(phone)
                else Toast.makeText(getContext(), "请输入11位手机号", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Shared across runs of countDown and restored to 60 when a countdown ends, so a later code 0
     * event starts again from 60.
     */
    private var mCountNum = 60
    private val countDown = object : Runnable {
        override fun run() {
            mBinding?.getCaptcha?.text = "$mCountNum" + "S"
            mBinding?.getCaptcha?.setEnabled(false)
            // The comparison uses the value before the decrement, so the button reads 60S down to
            // 1S, one second each. On the next run, with the value 0, the button is re-enabled and
            // its text is restored.
            if (mCountNum-- > 0)
                handler.postDelayed(this, 1000)
            else {
                mBinding?.getCaptcha?.text = "获取验证码"
                mBinding?.getCaptcha?.setEnabled(true)
                mCountNum = 60
            }
        }
    }

    /**
     * 验证码发送成功后开始倒计时
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusRegistra(c: RegisEntity) {
        when (c.code) {
            // A zero delay queues the first tick on the handler instead of running it immediately.
            0 -> handler.postDelayed(countDown, 0)
        }
    }

    /**
     * 注册成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusDropOut(c: RegistrationSuccessEntity) {
        when (c.code) {
            // Opens the login screen only while the fragment still has a context.
            0 ->  context?.run { LoginActivity.start(this) }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Removing the pending runnable stops ticks that would otherwise keep running against the
        // binding after the fragment is destroyed.
        handler.removeCallbacks(countDown)
        super.onDestroy()
    }
}
