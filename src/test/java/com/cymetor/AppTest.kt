package com.cymetor

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import com.common.service.HttpApi_xie
import com.common.viewmodel.LoginViewModel
import com.common.viewmodel.entities.LoginEntity
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.orhanobut.hawk.Hawk
import org.junit.AfterClass
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Base of the app's tests: the backend stand-in runs in-process at the address of the base_url
 * setting, emptied before each test; activities are launched as Android would.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        /**
         * One server for the test class. It is stopped after the class and started again on first
         * use by the next.
         */
        private var running: BackendServer? = null

        @JvmStatic
        @AfterClass
        fun stopServer() {
            running?.stop()
            running = null
        }
    }

    protected val server: BackendServer
        get() = running ?: BackendServer.start(BackendServer.DEFAULT_PORT).also { running = it }

    @Before
    fun resetServer() = server.reset()

    /** Runs the main looper (its clock 20 ms a step) until the condition holds; requests run on real threads. */
    protected fun waitUntil(what: String, timeoutMs: Long = 10000, condition: () -> Boolean) {
        // The timeout uses the wall clock, since the looper clock only moves when advanced here.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Moves the paused looper 20 ms so posted callbacks and countdown ticks run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            // Gives the request threads real time to answer.
            Thread.sleep(20)
        }
    }

    /** Registers a user through the app's API client (inviter optional) and logs in as the app does. */
    protected fun signIn(phone: String = "13800000001", pwd: String = "123456", invite: String = ""): LoginEntity {
        register(phone, pwd, invite)
        LoginViewModel(RuntimeEnvironment.getApplication()).phoneLogin(phone, pwd)
        // The stored token is taken as the sign that the log-in finished.
        waitUntil("login") { Hawk.get<String>("token") != null }
        return Hawk.get("login_info")
    }

    protected fun register(phone: String, pwd: String = "123456", invite: String = "") {
        val api = HttpRetrofitRequest.retrofit(HttpApi_xie::class.java)
        // blockingFirst waits on this thread, so the code has been sent before it is read back.
        api.codeRegistered(phone).blockingFirst()
        api.registered(phone, pwd, server.lastSmsCode(phone), invite).blockingFirst()
    }

    protected fun <T : Activity> launch(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    protected fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The texts of the shown views under [root], in layout order. */
    protected fun texts(root: View): List<String> {
        // Hidden subtrees give nothing, so a tab not yet shown is missing from the list.
        if (root.visibility != View.VISIBLE) return emptyList()
        // Blank TextViews are skipped.
        val own = if (root is TextView && root.text.isNotBlank()) listOf(root.text.toString()) else emptyList()
        return own + if (root is ViewGroup) (0 until root.childCount).flatMap { texts(root.getChildAt(it)) } else emptyList()
    }
}
