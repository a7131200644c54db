/*
 * Robolectric tests of the WeChat jobs: logging in with WeChat, binding it from the mine tab, and
 * sharing news and a promotion poster. Each job sets what WeChatStandIn answers or reads the
 * request it was sent. Then answerFromWeChat delivers the reply by setting up the WXEntryActivity
 * the app started. shareTo joins the sheet click, the request capture, the reply and the success
 * toast, so the tests only check each request's scene and contents.
 */
package com.cymetor

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.common.service.HttpApi_xie
import com.common.ui.activitis.LoginActivity
import com.common.ui.activitis.MainActivity
import com.common.ui.fragments.FragmentNewsDetails
import com.common.ui.fragments.FragmentShapePromotion
import com.common.viewmodel.entities.NewsContextEntity
import com.common.base.BaseRecyclerViewAdapterKt
import com.cymetor.wxapi.WXEntryActivity
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.orhanobut.hawk.Hawk
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.wechat.WeChatStandIn

/** Jobs through WeChat (stand-in): log in, bind, share news and posters. */
class WeChatJobsTest : AppTest() {

    /** WeChat's answer arrives as a started WXEntryActivity, as on a device. */
    private fun answerFromWeChat() {
        val answer = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The newest started activity must be WXEntryActivity; setup() takes it through create,
        // start and resume with that intent.
        assertEquals(WXEntryActivity::class.java.name, answer.component!!.className)
        Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup()
    }

    private fun wxLogin(login: Activity, code: String) {
        // The code is set before the click that sends the auth request. The tests rely on code X
        // reaching the server as openid-X, so "own" matches the openid-own stored below and "mine"
        // binds openid-mine.
        WeChatStandIn.setNextAuthCodeForTest(code)
        login.findViewById<View>(R.id.wx_login_button).performClick()
        answerFromWeChat()
    }

    private fun mineTab(main: MainActivity): View {
        main.findViewById<View>(R.id.main_rbtnMore).performClick()
        // idle() runs the work the tab click posted, so fg4 is set by the time !! reads it.
        shadowOf(Looper.getMainLooper()).idle()
        return main.fg4!!.requireView()
    }

    /** Picks a target in the share sheet; returns what the app asked WeChat to share, after its answer. */
    private fun shareTo(target: Int): SendMessageToWX.Req {
        // The latest dialog is the share sheet the previous click opened; share2pyq asks for the
        // Moments scene and share2hy for a chat, as the scene checks in the tests show.
        ShadowDialog.getLatestDialog().findViewById<View>(target).performClick()
        val req = WeChatStandIn.lastRequestForTest() as SendMessageToWX.Req
        answerFromWeChat()
        // There is no wait here, so the toast must already be shown once WXEntryActivity is set
        // up.
        assertEquals("分享成功", toast())
        return req
    }

    private fun firstRow(list: RecyclerView): View {
        // Rows arrive asynchronously, so the list is polled until it has a child before the top
        // row is taken.
        waitUntil("rows") { list.childCount > 0 }
        return list.getChildAt(0)
    }

    @Test
    fun weChatLoginOpensMainOnlyForABoundWeChat() {
        register("13800000021")
        val login = launch(LoginActivity::class.java)
        wxLogin(login, "stranger")
        waitUntil("refusal") { toast()?.contains("未绑定") == true }
        // A code whose openid no account holds leaves the login screen open with the not-bound
        // toast.
        assertFalse(login.isFinishing)

        server.user("13800000021").openid = "openid-own"
        wxLogin(login, "own")
        waitUntil("main screen") { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertEquals("微信登录成功!", toast())
        // The session is stored in Hawk as the server's id for the account the openid belongs to.
        assertEquals(server.user("13800000021").id, Hawk.get<Int>("user_id"))
        assertTrue(login.isFinishing)
    }

    @Test
    fun bindWeChatFromMineThenWeChatLoginReachesTheAccount() {
        val me = signIn("13800000022")
        val mine = mineTab(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        WeChatStandIn.setNextAuthCodeForTest("mine")
        mine.findViewById<View>(R.id.binding_wx).performClick()
        answerFromWeChat()
        waitUntil("binding") { toast() == "绑定成功!" }

        // Calls the server's WeChat login directly with the openid the code "mine" gave;
        // blockingFirst waits for the first reply, whose account must be the signed-in one.
        val wx = HttpRetrofitRequest.retrofit(HttpApi_xie::class.java).wxLogin("openid-mine").blockingFirst()
        assertEquals(me.id, wx.data!!.id)
    }

    @Test
    fun shareNewsFromTheListRowAndFromItsDetails() {
        signIn()
        val main = launch(MainActivity::class.java)
        val list = main.findViewById<RecyclerView>(R.id.recycler_view_news)
        val row = firstRow(list)
        @Suppress("UNCHECKED_CAST")
        val news = (list.adapter as BaseRecyclerViewAdapterKt<NewsContextEntity, *>).data[0]

        row.findViewById<View>(R.id.shape).performClick()
        val moments = shareTo(R.id.share2pyq)
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene)
        assertEquals(news.title, moments.message.title)
        assertEquals(news.href, (moments.message.mediaObject as WXWebpageObject).webpageUrl)

        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val details = main.supportFragmentManager.findFragmentByTag(FragmentNewsDetails::class.java.name) as FragmentNewsDetails
        // The details load after the fragment shows, so newsContext is polled; this share carries
        // detail as its description, where the row share carried the title.
        waitUntil("details") { details.newsContext != null }
        details.requireView().findViewById<View>(R.id.text_set).performClick()
        val friend = shareTo(R.id.share2hy)
        assertEquals(SendMessageToWX.Req.WXSceneSession, friend.scene)
        assertEquals(details.newsContext!!.detail, friend.message.description)
        assertEquals(details.newsContext!!.href, (friend.message.mediaObject as WXWebpageObject).webpageUrl)
    }

    @Test
    fun sharePromotionPosterByLongPress() {
        signIn()
        val main = launch(MainActivity::class.java)
        mineTab(main).findViewById<View>(R.id.shape).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val promotion = main.supportFragmentManager.findFragmentByTag(FragmentShapePromotion::class.java.name)!!
        firstRow(promotion.requireView().findViewById(R.id.recycler_view)).findViewById<View>(R.id.layout_title)
            .performLongClick()

        val req = shareTo(R.id.share2hy)
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene)
        // The poster goes as image bytes rather than a link, so only non-empty data is checked.
        assertTrue((req.message.mediaObject as WXImageObject).imageData.isNotEmpty())
    }
}
