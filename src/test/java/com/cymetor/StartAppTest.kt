/*
 * Robolectric checks of the route out of SplashActivity. The first test accepts the terms dialog,
 * checks the stored user_first flag and follows the started intent to LoginActivity. The second
 * signs in, stores that flag, waits for the route to MainActivity and recreates it to check its
 * tabs.
 */
package com.cymetor

import android.view.View
import androidx.fragment.app.DialogFragment
import com.common.ui.activitis.LoginActivity
import com.common.ui.activitis.MainActivity
import com.common.ui.activitis.SplashActivity
import com.common.ui.dialogs.DialogServicePrivacy
import com.common.ui.fragments.FragmentHome
import com.common.ui.fragments.FragmentMine
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The start: the launcher activity on a first launch shows the terms; accepting them goes on to
 * the login screen. Run alone (README), it prints what the screens show.
 */
class StartAppTest : AppTest() {

    @Test
    fun firstLaunchShowsTermsAndAcceptingOpensLogin() {
        val splash = launch(SplashActivity::class.java)
        // The dialog is found by the tag equal to its class's full name; if the splash screen
        // shows it under another tag, the lookup gives null and the cast throws.
        val dialog = splash.supportFragmentManager
            .findFragmentByTag(DialogServicePrivacy::class.java.name) as DialogFragment
        val terms = texts(dialog.requireDialog().window!!.decorView)
        println("SplashActivity shows: $terms")

        dialog.requireDialog().findViewById<android.view.View>(R.id.agree).performClick()
        // The default 0 makes a missing key fail too, so the agree click itself must store 1.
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
        // peekNextStartedActivity leaves the intent queued, so the nextStartedActivity call below
        // can still take it.
        waitUntil("routing") { shadowOf(splash).peekNextStartedActivity() != null }
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)

        // Recreated (as on a rotation), the main screen keeps its tabs and shows only the chosen one.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        main.get().findViewById<View>(R.id.main_rbtnMore).performClick()
        // recreate rebuilds the activity as on a configuration change; only fragments in the
        // ly_content container count as tabs.
        val tabs = main.recreate().get().supportFragmentManager.fragments.filter { it.id == R.id.ly_content }
        assertEquals(listOf(FragmentHome::class.java, FragmentMine::class.java), tabs.map { it.javaClass })
        assertEquals(listOf(FragmentMine::class.java), tabs.filter { !it.isHidden }.map { it.javaClass })
    }
}
