/*
 * Splash screen that decides where to go next from the Hawk flag "user_first". When it equals 1, a
 * runnable posted on the main looper opens LoginActivity after 800 ms if SessionUtil holds no
 * login info, or MainActivity otherwise. Any other value, including an unset flag read as 0, shows
 * DialogServicePrivacy, and this class itself navigates no further.
 */
package com.common.ui.activitis

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.common.base.BaseActivity
import com.common.ui.dialogs.DialogServicePrivacy
import com.common.util.SessionUtil
import com.orhanobut.hawk.Hawk
import com.cymetor.R

class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        if (Hawk.get("user_first", 0) == 1) {
            // The login check runs now, when the screen is created, not when the runnable fires
            // 800 ms later.
            val run = if (SessionUtil.get().loginInfo == null) {
                Runnable { LoginActivity.start(this@SplashActivity) }
            } else {
                Runnable { MainActivity.start(this@SplashActivity) }
            }
            Handler(Looper.getMainLooper()).postDelayed(run, 800)

        } else {
            // first launch: ask the user to accept the service terms and privacy policy
            DialogServicePrivacy().run {
                arguments = Bundle()
                val typeName = DialogServicePrivacy::class.java.name
                show(supportFragmentManager, typeName)
            }
        }
    }

}
