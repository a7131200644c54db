/*
 * Runs the login screen: it inflates a data-bound layout, hides the action bar, passes nulls to
 * the session and routes every tap to one click handler. Forgot-password and registration taps
 * slide a fragment into the container with a back-stack entry. The login button hands the phone
 * and password to the view model, and the WeChat button requests a server login once WeChat
 * returns an openid. Both a successful WeChat reply and any LoginEntity posted on EventBus open
 * MainActivity and finish this screen, and the bus subscription lasts from onCreate to onDestroy.
 */
package com.common.ui.activitis

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingUtil
import com.common.base.BaseActivity
import com.common.service.HttpApi_xie
import com.common.ui.fragments.FragmentForgetPassword
import com.common.ui.fragments.FragmentRegistration
import com.common.util.SessionUtil
import com.common.util.ToastUtils
import com.common.viewmodel.LoginViewModel
import com.common.viewmodel.entities.LoginEntity
import com.dratefen.datamodel.client.RxSchedulers
import com.dratefen.viewmodel.ViewModelProviders
import com.orhanobut.hawk.Hawk
import com.cymetor.MyApp
import com.cymetor.R
import com.cymetor.databinding.ActivityLoginBinding
import com.cymetor.wxapi.WXEntryActivity
import com.cymetor.wxapi.WxLoginListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseActivity(), View.OnClickListener {

    private var mBinding: ActivityLoginBinding? = null
    /**
     * Lazy, so the view model is fetched on first access, which here is the first login-button
     * tap.
     */
    private val mViewModel by lazy {
        ViewModelProviders.of(this)[LoginViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy; without that pairing the bus would keep
        // delivering events to a finished activity.
        EventBus.getDefault().register(this)
        mBinding = DataBindingUtil.setContentView(mActivity, R.layout.activity_login)
        supportActionBar?.hide()
        mBinding?.clickListener = this
        // Passes nulls for id and token, the opposite of the update made after a successful WeChat
        // login.
        SessionUtil.get().update(null, null)
    }

    override fun onClick(v: View) {
        val bundle = Bundle()
        when (v.id) {
            R.id.forget_password -> {
                val fragmentName = FragmentForgetPassword::class.java.name
                // An existing fragment under this tag is removed and the same instance added
                // again, so repeated taps never leave two copies in the container.
                var fragment = supportFragmentManager.findFragmentByTag(fragmentName)
                if (fragment == null) {
                    // Reflective creation needs a public no-argument constructor on the fragment.
                    fragment = FragmentForgetPassword::class.java.newInstance()
                } else {
                    supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                }
                // The bundle is empty; nothing is ever put into it.
                fragment?.arguments = bundle
                val transaction = supportFragmentManager.beginTransaction()
                // The order is enter, exit, pop-enter and pop-exit, so pressing back plays the
                // reverse slide.
                transaction.setCustomAnimations(
                    R.anim.anim_in_by_right,
                    R.anim.anim_out_by_left,
                    R.anim.anim_in_by_left,
                    R.anim.anim_out_by_right
                )
                fragment?.let {
                    // Tagging with the class name lets the findFragmentByTag check above find this
                    // instance on the next tap, and commitAllowingStateLoss avoids an exception
                    // when committing after state has been saved.
                    transaction.add(R.id.main_fragment_container, it, fragmentName)
                        .addToBackStack(fragmentName).commitAllowingStateLoss()
                }
            }
            R.id.registration -> {
                val fragmentName = FragmentRegistration::class.java.name
                var fragment = supportFragmentManager.findFragmentByTag(fragmentName)
                if (fragment == null) {
                    fragment = FragmentRegistration::class.java.newInstance()
                } else {
                    supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                }
                fragment?.arguments = Bundle()
                val transaction = supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.anim_in_by_right,
                    R.anim.anim_out_by_left,
                    R.anim.anim_in_by_left,
                    R.anim.anim_out_by_right
                )
                fragment?.let {
                    transaction.add(R.id.main_fragment_container, it, fragmentName)
                        .addToBackStack(fragmentName)
                        .commitAllowingStateLoss()
                }
            }
            R.id.button_login -> {
                val account = findViewById<AppCompatEditText>(R.id.input_phone).text.toString()
                val password = findViewById<AppCompatEditText>(R.id.input_password).text.toString()
                // Only emptiness is checked, so a field holding just a space still reaches the
                // view model.
                if (account.isNotEmpty() && password.isNotEmpty()) {
                    mViewModel.phoneLogin(account, password)
                } else {
                    ToastUtils.showShortToast("输入信息不正确！")
                }
            }
            R.id.wx_login_button -> {
                WXEntryActivity.WxLogin(this, MyApp.getWxapi(), object : WxLoginListener {
                    override fun WxLogin(type: String, openid: String) {

                        // A new Retrofit service is built each time the WeChat callback fires.
                        val api = com.dratefen.datamodel.client.HttpRetrofitRequest.retrofit(HttpApi_xie::class.java)
                        api.wxLogin(
                            openid
                        ).compose(RxSchedulers.applySchedulers())
                            .subscribe(
                                {
                                    val loginEntity = it.data
                                    // Codes other than 0 and 1 are ignored with no message.
                                    when (it.code) {
                                        0 -> {
                                            ToastUtils.showShortToast("微信登录成功!")
                                            // These keys store the whole entity and its separate
                                            // fields, which other screens can read back from Hawk.
                                            Hawk.put("login_info", loginEntity)
                                            Hawk.put("uphone", loginEntity?.phone)
                                            Hawk.put("token", loginEntity?.token)
                                            Hawk.put("user_id", loginEntity?.id)
                                            Hawk.put("role", loginEntity?.role)
                                            Hawk.put("agent_role", loginEntity?.agent_role)
                                            SessionUtil.get().update(loginEntity?.id.toString(), loginEntity?.token)

                                            // The bundle passed here comes from onClick and holds
                                            // no extras.
                                            mActivity.startActivity(
                                                Intent(mActivity, MainActivity::class.java).putExtras(bundle)
                                            )
                                            // Finishing keeps back navigation from MainActivity
                                            // from returning to the login screen.
                                            finish()
                                        }

                                        1 -> {
                                            ToastUtils.showShortToast(it.msg)
                                        }
                                    }
                                },
                                {
                                    // Runs for network or parsing errors, not for a reply with a
                                    // non-zero code.
                                    Log.e("微信登录", it.message.toString())
                                    ToastUtils.showShortToast("登录失败!")
                                }
                            )
                    }
                }
                )
            }
        }
    }

    /**
     * MAIN thread mode makes startActivity run on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusLogin(loginEntity: LoginEntity) {
        val bundle = Bundle()
        mActivity.startActivity(
            Intent(mActivity, MainActivity::class.java).putExtras(bundle)
        )
        finish()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            // CLEAR_TASK with NEW_TASK makes the login screen the only activity in its task, so
            // back from it leaves the app.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
