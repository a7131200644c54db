/*
 * Lets the user change the account's phone number using phone, SMS code and password inputs, a
 * back button, a get-code button and a confirm button, all routed to one click handler. The
 * get-code button calls the edit-phone code API directly with the token stored in Hawk. If the
 * result code is zero, it starts a 60-second countdown driven by a main-thread Handler. The
 * confirm button checks the inputs and passes them to the view model, and the fragment pops itself
 * only when a RegistrationSuccessEntity with code 0 arrives over EventBus.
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
import androidx.lifecycle.ViewModelProviders
import com.common.base.BaseFragment
import com.common.service.HttpApi_xie
import com.common.util.StatusBarCommon
import com.common.util.ToastUtils
import com.common.viewmodel.CodeLoginViewModel
import com.common.viewmodel.entities.CommonResultStatusEntity
import com.common.viewmodel.entities.RegistrationSuccessEntity
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.dratefen.datamodel.client.RxSchedulers
import com.orhanobut.hawk.Hawk
import com.cymetor.R
import com.cymetor.databinding.FragmentEditPhoneBinding
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentEditPhone:BaseFragment(), View.OnClickListener {
    private val TAG = FragmentEditPhone::class.java.simpleName

    private var mBinding: FragmentEditPhoneBinding? = null
    private val mViewModel by lazy {
        ViewModelProviders.of(this).get(CodeLoginViewModel::class.java)
    }

    private var phone: String? = "";
    private var code: String? = "";
    private var password: String? = "";

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_edit_phone, container, false);
        // Makes the root consume touches, so taps do not fall through to a fragment stacked
        // underneath.
        view.isClickable = true
        return view;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        mBinding = DataBindingUtil.bind(view)
        mBinding?.let {
            it.clickListener = this
            it.includeTitle.textTitleTitle.text = "修改手机号"
            // Pads the title bar by the status bar height, so its content sits below the status
            // bar.
            it.includeTitle.layoutTitle.setPadding(0, StatusBarCommon.findStatusBarHeight(mActivity), 0, 0)

        }
    }

    override fun onClick(v: View?) {
        // All three inputs are reread on every click, so each branch sees the current text; if a
        // view is missing, the nullable text turns into the string "null".
        phone = mBinding?.inputPhone?.text.toString()
        code = mBinding?.inputCode?.text.toString()
        password = mBinding?.inputPassword?.text.toString()
        when (v?.id) {
            R.id.go_back -> {
                mActivity.supportFragmentManager.popBackStack()
            }
            R.id.get_captcha -> {
                // The only phone check is a length of exactly 11 characters.
                if (phone!!.length == 11) {
                    HttpRetrofitRequest
                        .retrofit(HttpApi_xie::class.java)
                        .codeEditPhone(Hawk.get<String>("token"), phone ?: "")
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(Consumer<CommonResultStatusEntity> { baseEntity ->
                            Log.d(TAG, "获取修改手机号的验证码:$baseEntity")
                            ToastUtils.showShortToast(baseEntity.msg)
                            // The countdown starts only on code 0; any other code just shows the
                            // server's message.
                            if (baseEntity.code == 0)
                                handler.postDelayed(countDown, 0)

                        }, Consumer<Throwable> { throwable ->
                            Log.d(TAG, "获取修改手机号的验证码:" + throwable.message)
                            ToastUtils.showShortToast("获取失败!")
                        })
                } else Toast.makeText(context, "请输入11位手机号", Toast.LENGTH_SHORT).show();
            }
            R.id.button_confirm -> {
                // Checks run in the order phone, code, password, and only the first one that fails
                // shows a toast.
                if (phone!!.length == 11) {
                    if (code!!.isNotEmpty()) {
                        if (password!!.isNotEmpty()) {
                            mViewModel.editPhone(password!!, phone!!, code!!)
                        } else Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
                    } else Toast.makeText(context, "请输入短信验证码", Toast.LENGTH_SHORT).show();
                } else Toast.makeText(context, "请输入11位手机号", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusDropOut(c: RegistrationSuccessEntity) {
        // Any non-zero code leaves the user on this screen.
        if (c.code == 0)
            mActivity.supportFragmentManager.popBackStack()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Dropping pending posts stops the countdown from touching the binding after the fragment
        // is destroyed.
        handler.removeCallbacks(countDown)
        super.onDestroy()
    }


    /**
     * 下面是获取验证码倒计时控制的工具
     * */
    private val handler = Handler()
    private var mCountNum = 60

    /**
     * Counts down on the button once per second while it is disabled. Starting at 60, it shows
     * "60S" through "0S", so the text changes 61 times over about 60 seconds. When it reaches 0,
     * the text resets and the count is set back to 60, so the next countdown starts from 60 again.
     */
    private val countDown = object : Runnable {
        override fun run() {
            mBinding?.getCaptcha?.text = "$mCountNum" + "S"
            mBinding?.getCaptcha?.isEnabled = false

            // The test uses the value from before the decrement: at 1 it shows "1S" and
            // reschedules with the count now at 0, and the next run shows "0S", sees 0 and resets.
            if (mCountNum-- <= 0) {
                mBinding?.getCaptcha?.text = "获取验证码"
                mBinding?.getCaptcha?.isEnabled = true
                mCountNum = 60
            } else {
                handler.postDelayed(this, 1000)
            }
        }
    }

}
