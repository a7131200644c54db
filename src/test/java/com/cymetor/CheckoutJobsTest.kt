/*
 * Drives the app's purchase flows end to end under Robolectric: a living-expense bill, a hotel
 * booking, mall goods, VIP and partner sign-up. Each flow reaches DialogMallPay and is checked
 * against the order the test server recorded. Each test signs in and launches MainActivity through
 * openMain, then moves between screens with shown, clickRow and next, which wait for asynchronous
 * loads before touching views. pay is the shared last step: it picks a pay type, confirms, waits
 * for a new server order and a result toast, and returns that order. Pay answers are unpaid unless
 * a test switches WeChatStandIn or PayTask to paid, and each such test switches it back in finally
 * so later tests get the unpaid answer again.
 */
package com.cymetor

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.common.ui.activitis.CommonDetailActivity
import com.common.ui.activitis.CommonTicketActivity
import com.common.ui.activitis.MainActivity
import com.common.ui.dialogs.DialogMallPay
import com.common.ui.fragments.FragmentBuyNow
import com.common.ui.fragments.FragmentExpenseMessage
import com.common.ui.fragments.FragmentHome
import com.common.ui.fragments.FragmentLivingExpenses
import com.common.ui.fragments.FragmentMall
import com.common.ui.fragments.FragmentMallDetails
import com.common.ui.fragments.FragmentMine
import com.common.ui.fragments.FragmentOpenVip
import com.common.ui.fragments.FragmentToBePartner
import com.common.util.DialogUtil
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.wechat.WeChatStandIn

/** Purchases: the jobs that end in the pay dialog, from their screens against the backend stand-in. */
class CheckoutJobsTest : AppTest() {

    /**
     * Set by openMain; shown, pay and the tests read it, so openMain must run first in every test.
     */
    private lateinit var main: MainActivity
    /**
     * Used by next when no activity is given, so that it reads the application's started-activity
     * queue.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun openMain() {
        signIn()
        main = launch(MainActivity::class.java)
    }

    /**
     * Waits until a fragment of type F exists with a created view, then returns the last such
     * fragment in the manager's list. When an earlier instance of the same screen is still
     * attached, the newer one is returned.
     */
    private inline fun <reified F : Fragment> shown(): F {
        waitUntil(F::class.java.simpleName) { main.supportFragmentManager.fragments.any { it is F && it.view != null } }
        return main.supportFragmentManager.fragments.filterIsInstance<F>().last()
    }

    private fun View.click(id: Int) = findViewById<View>(id).performClick()

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Clicks row [pos] of the list [id] once it has that many rows. */
    private fun View.clickRow(id: Int, pos: Int = 0) {
        val list = findViewById<RecyclerView>(id)
        // A holder exists only once the row has been bound and laid out, so the wait keeps the !!
        // below from failing while the list is still loading.
        waitUntil("row $pos") { list.findViewHolderForAdapterPosition(pos) != null }
        list.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
    }

    /** Clicks the view showing [text] in the latest dialog. */
    private fun clickInDialog(text: String) {
        // ShadowDialog records the most recently shown dialog, so a chooser opened by the previous
        // click is the one searched.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        // find returns null when no view shows the text, and the !! then fails the test.
        find(dialog.window!!.decorView, text)!!.performClick()
    }

    /**
     * Searches depth first, parent before children, and returns the first match. Buttons are
     * TextViews, so their labels match too. The match is exact string equality.
     */
    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** The activity [from] started last, launched the way Android would. */
    private fun next(from: Activity?): Activity {
        // A null from means the activity was started from the application context rather than from
        // an activity, so its intent waits in the application's shadow.
        val shadow = if (from == null) shadowOf(app) else shadowOf(from)
        waitUntil("next activity") { shadow.peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent from the queue, so a later call only sees
        // activities started after this one.
        val intent = shadow.nextStartedActivity
        // The class is read from the intent's component, and setup() runs create, start and
        // resume, so the screen is live and has received the same intent extras.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /**
     * Picks [payType] in the pay dialog that [activity] shows and pays; WeChat's answer comes through the
     * WXEntryActivity it starts. Returns the order the server recorded.
     */
    private fun pay(activity: FragmentActivity, payType: String): JsonObject {
        val tag = DialogMallPay::class.java.name
        // The dialog is looked up by the tag it was shown under, its class name. Its view exists
        // only after the fragment transaction has run.
        waitUntil("pay dialog") { activity.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag(tag) as DialogMallPay
        dialog.requireView().click(R.id.pay_type)
        // pay_type opens a chooser dialog whose option labels are the pay-type strings the tests
        // pass in.
        clickInDialog(payType)
        // Counting orders before confirming lets the next wait tell the order placed here from
        // orders that earlier steps left on the server.
        val placed = server.orders().size
        // Clearing toasts stops an older result toast from ending the answer wait below before
        // this payment has been answered.
        ShadowToast.reset()
        dialog.requireView().click(R.id.confirm_pay)
        waitUntil("order") { server.orders().size > placed }
        // For WeChat the answer comes through an activity started from outside any activity, so it
        // is launched from the application's queue. The other pay type answers without one.
        if (payType == "微信支付") next(null)
        // Either result toast ends the wait. Which one came is checked by the caller.
        waitUntil("pay answer") { toast() == "支付未完成" || toast() == "支付成功" }
        // last() is taken as the order just placed, which holds while nothing else adds orders
        // during the wait.
        return server.orders().last()
    }

    @Test
    fun payLivingExpense() {
        openMain()
        // Row 1 of the home grid opens the living-expense screen, whose title reads "电费" once its
        // data has arrived.
        shown<FragmentHome>().requireView().clickRow(R.id.recycler_view, 1)
        val detail = shown<FragmentLivingExpenses>().requireView()
        waitUntil("detail") { detail.findViewById<TextView>(R.id.text_title_title).text == "电费" }
        detail.click(R.id.buy_now)
        val form = shown<FragmentExpenseMessage>().requireView()
        // Row 2 of the amount list fills the amount field with "200".
        form.clickRow(R.id.recycler_view, 2)
        assertEquals("200", form.findViewById<TextView>(R.id.jine).text.toString())
        form.click(R.id.select_province)
        // Confirming the province picker without turning a wheel keeps its first entries, which is
        // why the order later records "北京市".
        clickInDialog("确定")
        // Nine digits are refused with a toast and the form stays open, so the same field is
        // retyped with ten digits below.
        form.type(R.id.ka_n, "123456789")
        form.click(R.id.button_finish)
        assertEquals("用户编号必须为10位数", toast())
        form.type(R.id.ka_n, "1234567890")
        form.click(R.id.button_finish)
        // Alipay answers unpaid here, so the order keeps pay_status 0. The total comes back with
        // two decimals: amount 200 gives "200.00".
        val order = pay(main, "支付宝")
        assertEquals("支付未完成", toast())
        assertEquals("200.00", order["total"].asString)
        assertEquals(listOf("北京市", "1234567890"), listOf(order["expenses_position"].asString, order["expenses_usercode"].asString))
        assertEquals(0, order["pay_status"].asInt)

        // The picker offers the province's cities and districts too.
        var picked: List<String>? = null
        // The city picker is opened directly to test it on its own. The callback receives the
        // chosen entries, which are reduced to their names.
        DialogUtil.with(main).showCityPicker { beans, _ -> picked = beans.map { it.name } }
        // wheels lists pickers in view-tree order, so index 2 is the third wheel. Value 1 selects
        // its second entry, "朝阳区", while the first two wheels stay on their first entries.
        wheels(ShadowDialog.getLatestDialog().window!!.decorView)[2].value = 1
        clickInDialog("确定")
        assertEquals(listOf("北京市", "北京市", "朝阳区"), picked)
    }

    /**
     * Collects NumberPickers depth first, the root before its children, so the list follows the
     * layout order of the wheels.
     */
    private fun wheels(root: View): List<NumberPicker> = listOfNotNull(root as? NumberPicker) +
        if (root is android.view.ViewGroup) (0 until root.childCount).flatMap { wheels(root.getChildAt(it)) } else emptyList()

    @Test
    fun bookHotelAndPayByWeChat() {
        openMain()
        val home = shown<FragmentHome>().requireView()
        // The hotel entry turns visible only after the home data has loaded, so it serves as the
        // signal that the page is ready.
        waitUntil("hotel entry") { home.findViewById<View>(R.id.hotel_ticket).visibility == View.VISIBLE }
        // list rows show the plain-text detail, not the HTML content
        home.click(R.id.air_tickets)
        // The plane list opens as its own activity, started from main.
        val planes = next(main).findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("planes") { planes.findViewHolderForAdapterPosition(0) != null }
        assertEquals("每日多班", planes.getChildAt(0).findViewById<TextView>(R.id.text_plane_content).text.toString())
        home.click(R.id.hotel)
        val list = next(main) as CommonTicketActivity
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("hotels") { rows.findViewHolderForAdapterPosition(1) != null }
        // Of all texts in the first row, only the hotel name and the per-night price are kept, in
        // view order.
        assertEquals(listOf("西湖湖景酒店", "529.00/晚"), texts(rows.getChildAt(0)).filter { it == "西湖湖景酒店" || it.endsWith("/晚") })
        assertEquals("含双早 免费取消", rows.getChildAt(0).findViewById<TextView>(R.id.text_hotel_content).text.toString())
        // a next page is added after the rows shown
        val inserted = mutableListOf<Int>()
        // The observer records each insertion as a start and count pair, so the test can tell an
        // append from a full reload.
        rows.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(start: Int, count: Int) { inserted += listOf(start, count) }
        })
        // Resetting curPage to 0 and searching again must append two rows at index 2, after the
        // two shown, rather than replace them. That gives 4 rows and the recorded pair (2, 2).
        list.mViewModel.curPage = 0
        list.mViewModel.searchHomeList("hotel")
        waitUntil("next page") { rows.adapter!!.itemCount == 4 }
        assertEquals(listOf(2, 2), inserted)

        rows.getChildAt(0).performClick()
        val detail = next(list) as CommonDetailActivity
        val buy = detail.findViewById<TextView>(R.id.goto_report)
        waitUntil("detail") { buy.text == "立即购买" }
        buy.performClick()
        val submit = next(detail) as FragmentActivity
        // Two taps raise the quantity from 1 to 3, so the total is 3 × 529.00 = 1587.00.
        submit.window.decorView.click(R.id.add_num)
        submit.window.decorView.click(R.id.add_num)
        assertEquals("1587.00", submit.findViewById<TextView>(R.id.total1).text.toString())
        submit.window.decorView.click(R.id.submit_order)
        // Makes the WeChat answer report success. The finally block restores the unpaid answer
        // even if pay fails.
        WeChatStandIn.answerPaidForTest(true)
        try {
            val order = pay(submit, "微信支付")
            assertEquals("支付成功", toast())
            // The order type, count, total and pay type as the server stored them. Count 3 matches
            // the two add taps.
            assertEquals(listOf(4, 3, "1587.00", 2),
                listOf(order["order_type"].asInt, order["count"].asInt, order["total"].asString, order["pay_type"].asInt))
        } finally {
            WeChatStandIn.answerPaidForTest(false)
        }
    }

    /** The first mall tab's goods grid page. */
    private fun openMallGoods(): View {
        openMain()
        val button = main.findViewById<View>(R.id.main_rbtnMessage)
        // The mall tab button is clicked only once it has become visible.
        waitUntil("mall tab") { button.visibility == View.VISIBLE }
        button.performClick()
        val mall = shown<FragmentMall>()
        val tabs = mall.requireView().findViewById<TabLayout>(R.id.tab_layout)
        waitUntil("tabs") { tabs.tabCount == 2 }
        // A lambda is used and re-read on every call, because the child page fragment and its view
        // may not exist yet when the tabs first appear.
        val page = { mall.childFragmentManager.fragments.firstOrNull()?.view }
        // The ?: 0 treats a missing page, list or adapter as an empty grid, so the wait continues
        // instead of failing.
        waitUntil("goods") { page()?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0 > 0 }
        return page()!!
    }

    /** Opens good [pos] of the grid [goods] and taps buy now. */
    private fun openGood(goods: View, pos: Int) {
        goods.clickRow(R.id.recycler_view, pos)
        val detail = shown<FragmentMallDetails>().requireView()
        // The name stays empty until the details have loaded. Tapping buy now earlier would act on
        // a blank screen.
        waitUntil("details") { detail.findViewById<TextView>(R.id.text_commodity_name).text.isNotEmpty() }
        detail.click(R.id.buy_now)
    }

    @Test
    fun browseMallTabsAndRefuseSoldOutGood() {
        val goods = openMallGoods()
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("精选好物", "会员专区"), (0..1).map { tabs.getTabAt(it)!!.text.toString() })
        val grid = goods.findViewById<RecyclerView>(R.id.recycler_view)
        val refresh = goods.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
        waitUntil("first page") { grid.adapter!!.itemCount == 3 }
        // autoRefresh may change the state later rather than at once. Waiting for the state to
        // leave None and then return to it proves that a refresh ran and finished.
        refresh.autoRefresh()
        waitUntil("refresh") { refresh.state != RefreshState.None }
        waitUntil("refreshed") { refresh.state == RefreshState.None }
        // Still 3 rows after the refresh, so a refresh replaces the page rather than appending to
        // it.
        assertEquals(3, grid.adapter!!.itemCount)
        refresh.autoLoadMore()
        // All three goods fit on the first page, so loading more finds nothing and shows this
        // toast.
        waitUntil("end of list") { toast() == "没有更多数据了" }
        val names = listOf("保温杯 500ml", "蓝牙耳机", "限量纪念徽章")
        waitUntil("rows") { grid.findViewHolderForAdapterPosition(2) != null }
        // For each row, the first text that is one of the three names is taken, which checks their
        // order.
        assertEquals(names, (0..2).map { row -> texts(grid.findViewHolderForAdapterPosition(row)!!.itemView).first { it in names } })

        tabs.getTabAt(1)!!.select()
        val second = shown<FragmentMall>().childFragmentManager
        // The second tab's page is the second fragment in the mall's child manager, since the
        // first page stays attached.
        waitUntil("second tab") { second.fragments.size == 2 && second.fragments[1].view != null }
        openGood(second.fragments[1].requireView(), 1)
        // Good 1 of the second tab is out of stock, so buy now is refused with this toast.
        assertEquals("库存不足!", toast())
    }

    @Test
    fun buyGoodAndLeaveItUnpaid() {
        openGood(openMallGoods(), 0)
        val form = shown<FragmentBuyNow>().requireView()
        val total = form.findViewById<TextView>(R.id.total1)
        // One item shows 99.0 with a single decimal here, unlike the two-decimal totals the server
        // stores, such as "198.00".
        assertEquals("99.0", total.text.toString())
        // a non-member's total follows the quantity too
        form.click(R.id.add_num)
        // The quantity goes 1 → 2 → 3, then back to 2 on the reduce tap, so both totals read 2 ×
        // 99.0 = 198.0.
        form.click(R.id.add_num)
        form.click(R.id.reduce_num)
        assertEquals("2", form.findViewById<TextView>(R.id.com_num).text.toString())
        assertEquals(listOf("198.0", "198.0"), listOf(total.text.toString(), form.findViewById<TextView>(R.id.total2).text.toString()))
        form.click(R.id.submit_order)
        // With name and address empty, submitting is refused with this toast.
        assertEquals("请将信息填写完整!", toast())
        form.type(R.id.input_name, "张三")
        form.type(R.id.input_address, "杭州市西湖区1号")
        form.click(R.id.submit_order)
        // Waits for the pay dialog to show the form's total with the ¥ sign, which checks that the
        // amount is handed on.
        waitUntil("total sent to the pay dialog") {
            main.supportFragmentManager.findFragmentByTag(DialogMallPay::class.java.name)?.view
                ?.findViewById<TextView>(R.id.pay_total)?.text?.toString() == "¥198.0"
        }
        val order = pay(main, "微信支付")
        assertEquals("支付未完成", toast())
        assertEquals(listOf("保温杯 500ml", 2, "198.00", "张三", "13800000001", 0),
            listOf(order["title"].asString, order["count"].asInt, order["total"].asString, order["recycle_user"].asString,
                order["recycle_phone"].asString, order["pay_status"].asInt))
    }

    @Test
    fun openVipThenBecomePartner() {
        openMain()
        main.findViewById<View>(R.id.main_rbtnMore).performClick()
        val mine = shown<FragmentMine>().requireView()
        mine.click(R.id.open_vip)
        var vip = shown<FragmentOpenVip>().requireView()
        waitUntil("benefits") { vip.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount == 3 }
        assertEquals("￥199.00", vip.findViewById<TextView>(R.id.text_vip_price).text.toString())
        vip.click(R.id.open_vip_button)
        // The default Alipay answer is unpaid, so the order is recorded with kind "member" and
        // pay_status 0.
        assertEquals(listOf("member", "199.00", 0), pay(main, "支付宝").let {
            listOf(it["kind"].asString, it["total"].asString, it["pay_status"].asInt) })
        assertEquals("支付未完成", toast())
        // unpaid, so a second visit still offers to open VIP
        (main.supportFragmentManager.findFragmentByTag(DialogMallPay::class.java.name) as DialogMallPay).requireView().click(R.id.close)
        vip.click(R.id.go_back)
        // Waits until the old VIP fragment is removed, so the shown call below cannot return it.
        waitUntil("back") { main.supportFragmentManager.fragments.none { it is FragmentOpenVip } }
        mine.click(R.id.open_vip)
        vip = shown<FragmentOpenVip>().requireView()
        assertEquals("开通会员", vip.findViewById<TextView>(R.id.open_vip_button).text.toString())
        vip.click(R.id.go_back)

        mine.click(R.id.to_be_partner)
        val partner = shown<FragmentToBePartner>().requireView()
        waitUntil("partner benefits") { partner.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount == 3 }
        assertEquals("￥999.00", partner.findViewById<TextView>(R.id.text_partner_price).text.toString())
        partner.click(R.id.to_be_partner)
        // Makes the Alipay answer report success. The finally block restores the unpaid answer.
        PayTask.answerPaidForTest(true)
        try {
            assertEquals(listOf("agent", "999.00"), pay(main, "支付宝").let { listOf(it["kind"].asString, it["total"].asString) })
            assertEquals("支付成功", toast())
        } finally {
            PayTask.answerPaidForTest(false)
        }
    }
}
