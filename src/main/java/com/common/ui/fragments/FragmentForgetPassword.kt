/*
 * Runs the forgot-password screen, which takes a phone number, an SMS code and a new password
 * typed twice. The get-captcha button requests a code through HttpApi_xie. When the reply has code
 * 0, the countDown runnable is posted on handler and disables the button for sixty seconds. The
 * finish button checks the inputs and then calls mViewModel.forgetPassword. That call's result
 * comes back as a RegistrationSuccessEntity over EventBus, not as a return value, so the fragment
 * registers with EventBus when its view is created and unregisters in onDestroy.
 */
package com.common.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.common.base.BaseFragment
import com.common.service.HttpApi_xie
import com.common.ui.activitis.LoginActivity
import com.common.util.StatusBarCommon
import com.common.viewmodel.CodeLoginViewModel
import com.common.viewmodel.entities.CommonResultStatusEntity
import com.common.viewmodel.entities.RegistrationSuccessEntity
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.dratefen.datamodel.client.RxSchedulers
import com.dratefen.viewmodel.ViewModelProviders
import com.cymetor.R
import com.cymetor.databinding.FragmentForgetPasswordBinding
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentForgetPassword : BaseFragment(), View.OnClickListener {
    private val TAG = FragmentForgetPassword::class.java.simpleName
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_forget_password, container, false)
        // A clickable root takes the taps itself, so they don't pass through to views stacked
        // beneath this fragment.
        view.isClickable = true
        return view
    }

    /**
     * Null until onViewCreated binds the inflated view, so every access goes through a safe call.
     */
    private var mBinding: FragmentForgetPasswordBinding? = null
    /**
     * The view model is created on first use, which is the first valid tap on finish.
     */
    private val mViewModel: CodeLoginViewModel by lazy {
        ViewModelProviders.of(this).get(CodeLoginViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //注册事件
        EventBus.getDefault().register(this)
        mBinding = DataBindingUtil.bind(view)
        mBinding?.let { binding ->
            binding.clickListener = this
            binding.includeTitle.textTitleTitle.text = "忘记密码"
            // Top padding equal to the status bar height pushes the title bar below the status
            // bar.
            binding.includeTitle.layoutTitle.setPadding(0, StatusBarCommon.findStatusBarHeight(mActivity), 0, 0)
        }
    }

    /**
     * The countdown is posted to this handler and removed from it in onDestroy; mBinding access is
     * null-safe as the view goes before that.
     */
    private val handler = Handler()
    /**
     * Worked count: the first run shows 60S and posts again. After the run that shows 0S, the
     * value drops to -1 and is reset to 60. That makes 61 runs spaced one second apart, about 60
     * seconds in all.
     */
    private var mCountNum = 60
    /**
     * These four fields are read from the inputs again on every click, whichever view was tapped.
     */
    private var phone: String = ""
    private var code: String = ""
    private var newPassword: String = ""
    private var newPassword2: String = ""

    private val countDown: Runnable = object : Runnable {
        override fun run() {
            mBinding?.getCaptcha?.text = "${mCountNum}S"
            mBinding?.getCaptcha?.isEnabled = false
            // Counts down from 60 once per second: each run shows the current value, then
            // decrements. At zero the button is re-enabled and the count resets to 60, so the next
            // countdown starts by showing 60S again.
            if (mCountNum-- > 0) {
                handler.postDelayed(this, 1000)
            } else {
                mBinding?.getCaptcha?.text = "获取验证码"
                mBinding?.getCaptcha?.isEnabled = true
                mCountNum = 60
            }
        }
    }


    override fun onClick(v: View?) {
        phone = mBinding?.inputPhone?.text.toString()
        code = mBinding?.inputCode?.text.toString()
        newPassword = mBinding?.password?.text.toString()
        newPassword2 = mBinding?.password2?.text.toString()
        when (v?.id) {
            R.id.button_finish -> {
                when {
                    // The first check that fails shows its toast and stops there. Only the length
                    // of the phone number is checked, not its digits.
                    phone.length != 11 -> {
                        Toast.makeText(context, "请输入11位手机号", Toast.LENGTH_SHORT).show()
                    }
                    code.isNullOrEmpty() -> {
                        Toast.makeText(context, "请输入短信验证码", Toast.LENGTH_SHORT).show()
                    }
                    newPassword != newPassword2 -> {
                        Toast.makeText(context, "两次密码输入不同", Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                        //请求接口
                        mViewModel.forgetPassword(phone, newPassword, code)
                    }
                }
            }
            R.id.go_back -> {
                // Popping the host activity's back stack closes this fragment.
                mActivity.supportFragmentManager.popBackStack()
            }
            R.id.get_captcha -> {
                // This uses the same 11-character rule as finish, so no request is sent for a
                // shorter or longer number.
                if (phone.length == 11) {
                    HttpRetrofitRequest.retrofit(HttpApi_xie::class.java)
                        .codeForgetPassword(phone)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(object : Consumer<CommonResultStatusEntity> {
                            override fun accept(entity: CommonResultStatusEntity?) {
                                Log.d(TAG, "验证码--忘记密码:$entity")
                                // The server's message is shown whether or not the request
                                // succeeded.
                                Toast.makeText(context, entity?.msg, Toast.LENGTH_SHORT).show()
                                // The countdown starts only on code 0. A delay of 0 still runs it
                                // on a later turn of the handler's looper.
                                if (entity?.code == 0) {
                                    handler.postDelayed(countDown, 0)
                                }
                            }
                        }, object : io.reactivex.functions.Consumer<Throwable> {
                            override fun accept(t: Throwable?) {
                                Log.d(TAG, "验证码--忘记密码:${t?.message}")
                                // Any failure, such as a network error, ends in this generic toast
                                // and leaves the button enabled.
                                Toast.makeText(context, "获取失败!", Toast.LENGTH_SHORT).show()
                            }
                        })
                } else {
                    Toast.makeText(context, "请输入11位手机号", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
            }
        }
    }






    /**
     * Delivered on the main thread. Only code 0 opens LoginActivity, and any other code is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusDropOut(c: RegistrationSuccessEntity) {
        when (c.code) {
            0 -> context?.let { LoginActivity.start(it) }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Removing the pending countDown stops it from rescheduling itself after the fragment is
        // destroyed.
        handler.removeCallbacks(countDown)
        super.onDestroy()
    }
}
