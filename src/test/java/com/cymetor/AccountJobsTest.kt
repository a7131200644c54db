/*
 * Robolectric tests that drive the account screens against the in-process backend of AppTest. Each
 * test sets up users through the server and launches screens. It then types and clicks, and waits
 * with waitUntil for answers that arrive on request threads. Finally it checks toasts, started
 * intents and server state. Robolectric does not start the activities that a screen asks for, so
 * the tests pop the started intent from the application's queue and build the next activity from
 * it themselves.
 */
package com.cymetor

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.common.ui.activitis.ActivityPrivacy
import com.common.ui.activitis.LoginActivity
import com.common.ui.activitis.MainActivity
import com.common.ui.activitis.SplashActivity
import com.common.ui.dialogs.DialogCannelAccount
import com.common.ui.dialogs.DialogServicePrivacy
import com.common.ui.fragments.FragmentAccountSet
import com.common.ui.fragments.FragmentEditPassword
import com.common.ui.fragments.FragmentEditPhone
import com.common.ui.fragments.FragmentForgetPassword
import com.common.ui.fragments.FragmentMine
import com.common.ui.fragments.FragmentRegistration
import com.common.util.SessionUtil
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The account jobs (first launch, register, log in, passwords, phone, log out, agreements) from their screens. */
class AccountJobsTest : AppTest() {

    /**
     * Eleven digits, so it passes the length check that rejects the ten-digit number in the
     * registration test.
     */
    private val phone = "13800000001"
    /**
     * Set by openAccountSettings; only the tests that call that function read it afterwards.
     */
    private lateinit var main: MainActivity

    /** The bus is static: screens left from earlier tests in this sandbox would still answer its events. */
    @Before
    fun newBus() = EventBus::class.java.getDeclaredField("defaultInstance").run { isAccessible = true; set(null, null) }

    /**
     * With Duration.ZERO this runs only the tasks due now. A longer duration advances the paused
     * looper clock, so delayed tasks such as a countdown's ticks fire.
     */
    private fun idle(d: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(d)

    /**
     * Consumes the next started intent, or gives null when nothing was started; null is what the
     * "nothing opened" asserts check.
     */
    private fun next(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun waitForStart(what: String): Intent {
        // peek leaves the intent queued, so the next() below returns that same intent.
        waitUntil(what) { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return next()!!
    }

    /**
     * idle first so that pending fragment transactions are committed. last() picks the most
     * recently added fragment of that type and throws if there is none.
     */
    private inline fun <reified F : Fragment> FragmentActivity.shown(): F {
        idle()
        return supportFragmentManager.fragments.filterIsInstance<F>().last()
    }

    /**
     * requireView throws if the fragment has no view yet. The casts in the helpers below throw if
     * the id belongs to another widget type.
     */
    private fun view(f: Fragment, id: Int): View = f.requireView().findViewById(id)
    private fun text(f: Fragment, id: Int) = (view(f, id) as TextView).text.toString()
    private fun type(f: Fragment, id: Int, s: String) = (view(f, id) as EditText).setText(s)
    private fun click(f: Fragment, id: Int) = view(f, id).performClick()

    /** Taps the code button and waits for the server's answer to start (or refuse) the countdown. */
    private fun captcha(f: Fragment): String {
        click(f, R.id.get_captcha)
        // Returns as soon as the label leaves its default: "60S" if the countdown started, or any
        // other label the screen set.
        waitUntil("code sent") { text(f, R.id.get_captcha) != "获取验证码" }
        return text(f, R.id.get_captcha)
    }

    /** A countdown runs out and the next one starts again from 60 (slip 12). */
    private fun assertCountdownRestarts(f: Fragment) {
        assertEquals("60S", captcha(f))
        // Sixty-one seconds of looper time cover a sixty-second countdown with one second to
        // spare.
        idle(Duration.ofSeconds(61))
        assertEquals("获取验证码", text(f, R.id.get_captcha))
        assertTrue(view(f, R.id.get_captcha).isEnabled)
        // A new request starts at 60 again rather than where the previous countdown stopped.
        assertEquals("60S", captcha(f))
    }

    private fun logIn(login: LoginActivity, phone: String, pwd: String) {
        login.findViewById<EditText>(R.id.input_phone).setText(phone)
        login.findViewById<EditText>(R.id.input_password).setText(pwd)
        // Does not wait; each caller waits for its own expected outcome.
        login.findViewById<View>(R.id.button_login).performClick()
    }

    private fun logInAgain(intent: Intent, pwd: String) {
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        logIn(login, phone, pwd)
        // The login screen finishing is the sign that the new password worked. Only then is
        // MainActivity expected as the next start.
        waitUntil("main screen") { login.isFinishing }
        assertEquals(MainActivity::class.java.name, next()!!.component!!.className)
    }

    private fun openAccountSettings(): FragmentAccountSet {
        // Registers and logs in through the view model, so MainActivity starts with a stored
        // session.
        signIn(phone)
        main = launch(MainActivity::class.java)
        main.findViewById<View>(R.id.main_rbtnMore).performClick()
        click(main.shown<FragmentMine>(), R.id.account_set)
        // The fragment type is inferred from the return type.
        return main.shown()
    }

    private fun page(intent: Intent, id: Int, title: String): ActivityPrivacy {
        assertEquals(ActivityPrivacy::class.java.name, intent.component!!.className)
        // The extra says which page to show: 1 and 2 come from the first-launch dialog, and 3 and
        // 4 from the settings screen. A missing extra reads as 0 and fails here.
        assertEquals(id, intent.getIntExtra("DialogServicePrivacy", 0))
        val page = Robolectric.buildActivity(ActivityPrivacy::class.java, intent).setup().get()
        assertEquals(title, page.findViewById<TextView>(R.id.text_title_title).text.toString())
        val url = shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        // The service page loads a file ending in yonghuxieyi.html, and any other title loads the
        // percent-encoded file name. endsWith ignores the host, and the url argument is shown if
        // the check fails.
        assertTrue(url, url.endsWith(if (title == "服务协议") "yonghuxieyi.html" else "%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96.html"))
        return page
    }

    private fun termsDialog(): Pair<SplashActivity, android.app.Dialog> {
        val splash = launch(SplashActivity::class.java)
        // On first launch the splash screen shows the terms dialog under its class-name tag.
        // requireDialog throws if the dialog is not showing.
        val dialog = splash.supportFragmentManager.findFragmentByTag(DialogServicePrivacy::class.java.name) as DialogFragment
        return splash to dialog.requireDialog()
    }

    @Test
    fun firstLaunchAgreementPagesLeadBackToSplashAndRefusingCloses() {
        // Declared with var so the later rounds can reuse the names.
        var (splash, dialog) = termsDialog()
        dialog.findViewById<View>(R.id.service_agreement).performClick()
        // Opening a page closes the splash screen at once.
        assertTrue(splash.isFinishing)
        val service = page(next()!!, 1, "服务协议")
        service.findViewById<View>(R.id.go_back).performClick()
        // Leaving a page from the splash flow starts the splash screen again rather than just
        // closing.
        assertEquals(SplashActivity::class.java.name, next()!!.component!!.className)
        assertTrue(service.isFinishing)

        termsDialog().let { splash = it.first; dialog = it.second }
        dialog.findViewById<View>(R.id.privacy_policy).performClick()
        val privacy = page(next()!!, 2, "隐私协议")
        // A down and up pair of back key events acts as the hardware back button, and it is
        // expected to behave like go_back.
        privacy.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        privacy.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertEquals(SplashActivity::class.java.name, next()!!.component!!.className)
        assertTrue(privacy.isFinishing)

        termsDialog().let { splash = it.first; dialog = it.second }
        // Refusing starts nothing and closes the splash screen.
        dialog.findViewById<View>(R.id.disagree).performClick()
        assertTrue(splash.isFinishing)
        assertNull(next())
        // Hawk returns the default 0 when the key is absent, so this holds whether or not the flag
        // was written, as long as it is not nonzero.
        assertEquals(0, Hawk.get("user_first", 0))
    }

    @Test
    fun registerWithSmsCodeAndInviterLandsOnLogin() {
        val inviter = "13900000009"
        // The inviter is registered first so that an id exists to link to.
        register(inviter)
        val login = launch(LoginActivity::class.java)
        login.findViewById<View>(R.id.registration).performClick()
        val f = login.shown<FragmentRegistration>()
        // Ten digits are rejected on the screen with a toast, so the toast can be checked right
        // after the click.
        type(f, R.id.input_phone, "1380000000")
        click(f, R.id.get_captcha)
        assertEquals("请输入11位手机号", toast())
        type(f, R.id.input_phone, phone)
        assertCountdownRestarts(f)
        // Reads the code the test server recorded for this phone.
        type(f, R.id.input_code, server.lastSmsCode(phone))
        click(f, R.id.button_registered)
        // A missing password is caught before any request.
        assertEquals("请输入密码", toast())
        type(f, R.id.input_password, "123456")
        type(f, R.id.input_invitation_phone, inviter)
        click(f, R.id.button_registered)
        assertEquals(LoginActivity::class.java.name, waitForStart("login screen").component!!.className)
        assertEquals("注册成功", toast())
        // The new user's tjrId must equal the inviter's id.
        assertEquals(server.user(inviter).id, server.user(phone).tjrId)
    }

    @Test
    fun logInStoresSessionAndOpensFourTabsOrShowsServerMessage() {
        register(phone)
        val login = launch(LoginActivity::class.java)
        // An empty password is rejected locally, so the toast is there without waiting.
        logIn(login, phone, "")
        assertEquals("输入信息不正确！", toast())
        logIn(login, phone, "654321")
        // A wrong password goes to the server, so the test waits for the toast. Afterwards nothing
        // has started and the login screen stays open.
        waitUntil("refusal") { toast() == "账号或密码错误" }
        assertNull(next())
        assertFalse(login.isFinishing)

        logIn(login, phone, "123456")
        waitUntil("main screen") { login.isFinishing }
        val id = server.user(phone).id.toString()
        // The session holds the server's id as a string and the same token that Hawk stores; the
        // phone is stored under uphone.
        assertEquals(id, SessionUtil.get().loginInfo!!.userId)
        assertEquals(Hawk.get<String>("token"), SessionUtil.get().loginInfo!!.token)
        assertEquals(phone, Hawk.get<String>("uphone"))
        val intent = next()!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val tabs = main.findViewById<View>(R.id.main_rgroupTabMenu)
        // The mall tab becomes visible only later. texts skips views that are not visible, so
        // reading the labels earlier would miss it.
        waitUntil("mall tab") { main.findViewById<View>(R.id.main_rbtnMessage).visibility == View.VISIBLE }
        assertEquals(listOf("首页", "商城", "积分", "我的"), texts(tabs))
    }

    @Test
    fun forgottenPasswordIsResetWithSmsCode() {
        register(phone)
        val login = launch(LoginActivity::class.java)
        login.findViewById<View>(R.id.forget_password).performClick()
        val f = login.shown<FragmentForgetPassword>()
        type(f, R.id.input_phone, phone)
        assertCountdownRestarts(f)
        type(f, R.id.input_code, server.lastSmsCode(phone))
        type(f, R.id.password, "abcdef")
        // The mismatch between the two new passwords is caught locally before any request.
        type(f, R.id.password2, "abcdeg")
        click(f, R.id.button_finish)
        assertEquals("两次密码输入不同", toast())
        type(f, R.id.password2, "abcdef")
        click(f, R.id.button_finish)
        val intent = waitForStart("login screen")
        assertEquals("密码已重置,请登录", toast())
        // The reset password must work on the login screen the app started.
        logInAgain(intent, "abcdef")
    }

    @Test
    fun changedPasswordNeedsTheOldOneAndALoginAgain() {
        click(openAccountSettings(), R.id.edit_password)
        val f = main.shown<FragmentEditPassword>()
        // signIn used 123456, so 654321 is the wrong old password. The server refuses it and
        // nothing starts.
        type(f, R.id.input_old_password, "654321")
        type(f, R.id.password, "abcdef")
        type(f, R.id.password2, "abcdeg")
        click(f, R.id.button_finish)
        assertEquals("两次密码输入不同", toast())
        type(f, R.id.password2, "abcdef")
        click(f, R.id.button_finish)
        waitUntil("refusal") { toast() == "旧密码错误!" }
        assertNull(next())
        type(f, R.id.input_old_password, "123456")
        click(f, R.id.button_finish)
        val intent = waitForStart("login screen")
        assertEquals("修改成功,请重新登录!", toast())
        logInAgain(intent, "abcdef")
    }

    @Test
    fun boundPhoneIsChangedWithSmsCodeAndPassword() {
        click(openAccountSettings(), R.id.edit_phone)
        val f = main.shown<FragmentEditPhone>()
        val newPhone = "13900000002"
        type(f, R.id.input_phone, newPhone)
        assertCountdownRestarts(f)
        type(f, R.id.input_code, server.lastSmsCode(newPhone))
        type(f, R.id.input_password, "123456")
        click(f, R.id.button_confirm)
        waitUntil("phone changed") { toast() == "修改手机号成功" }
        // Lets the fragment removal commit before checking that the screen closed.
        idle()
        assertTrue(main.supportFragmentManager.fragments.none { it is FragmentEditPhone })
        // The server now finds the user by the new number and no longer by the old one.
        assertEquals(newPhone, server.user(newPhone).phone)
        assertNull(server.user(phone))
    }

    @Test
    fun logOutAndCancelAccountReturnToLogin() {
        val settings = openAccountSettings()
        val tag = DialogCannelAccount::class.java.name
        click(settings, R.id.cancel_account)
        idle()
        var dialog = main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        // Cancel only dismisses the dialog; the account stays and nothing starts.
        dialog.requireDialog().findViewById<View>(R.id.cancel).performClick()
        idle()
        assertNull(main.supportFragmentManager.findFragmentByTag(tag))
        assertNull(next())

        click(settings, R.id.drop_out_login)
        val out = next()!!
        assertEquals(LoginActivity::class.java.name, out.component!!.className)
        // The login screen the app asked for is set up before the session is checked.
        Robolectric.buildActivity(LoginActivity::class.java, out).setup()
        assertNull(SessionUtil.get().loginInfo)

        // The settings fragment is still usable because the test never destroyed the main
        // activity.
        click(settings, R.id.cancel_account)
        idle()
        dialog = main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        // Confirming deletes the account on the server. Afterwards the old phone and password are
        // refused, and the server no longer knows the user.
        dialog.requireDialog().findViewById<View>(R.id.confirm).performClick()
        val login = waitForStart("login after cancelling")
        assertEquals("账户已注销", toast())
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        logIn(Robolectric.buildActivity(LoginActivity::class.java, login).setup().get(), phone, "123456")
        waitUntil("refusal") { toast() == "账号或密码错误" }
        assertNull(server.user(phone))
    }

    @Test
    fun settingsOpenAgreementPagesThatOnlyCloseOnBack() {
        val settings = openAccountSettings()
        click(settings, R.id.service)
        // Pages opened from settings carry ids 3 and 4. Their go_back only closes the page, and
        // unlike the splash flow it starts nothing.
        val service = page(next()!!, 3, "服务协议")
        service.findViewById<View>(R.id.go_back).performClick()
        assertTrue(service.isFinishing)
        click(settings, R.id.privacy)
        val privacy = page(next()!!, 4, "隐私协议")
        privacy.findViewById<View>(R.id.go_back).performClick()
        assertTrue(privacy.isFinishing)
        assertNull(next())
    }
}
