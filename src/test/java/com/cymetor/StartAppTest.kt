package com.cymetor

import androidx.fragment.app.DialogFragment
import com.common.ui.activitis.LoginActivity
import com.common.ui.activitis.SplashActivity
import com.common.ui.dialogs.DialogServicePrivacy
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The start: the launcher activity on a first launch shows the terms; accepting them goes on to
 * the login screen. Run alone (README), it prints what the screens show.
 */
class StartAppTest : AppTest() {

    @Test
    fun firstLaunchShowsTermsAndAcceptingOpensLogin() {
        val splash = launch(SplashActivity::class.java)
        val dialog = splash.supportFragmentManager
            .findFragmentByTag(DialogServicePrivacy::class.java.name) as DialogFragment
        val terms = texts(dialog.requireDialog().window!!.decorView)
        println("SplashActivity shows: $terms")

        dialog.requireDialog().findViewById<android.view.View>(R.id.agree).performClick()
        assertEquals(1, Hawk.get("user_first", 0))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)

        val login = org.robolectric.Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        println("LoginActivity shows: ${texts(login.window.decorView)}")
    }

    @Test
    fun laterLaunchGoesToMainWithStoredSession() {
        signIn()
        Hawk.put("user_first", 1)
        val splash = launch(SplashActivity::class.java)
        waitUntil("routing") { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(com.common.ui.activitis.MainActivity::class.java.name,
            shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
