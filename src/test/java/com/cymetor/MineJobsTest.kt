/*
 * Exercises the Mine tab under Robolectric against the test server. Data is seeded either through
 * the server object (user fields, reviews, shipping, payment) or through the app's own HTTP API,
 * and the test then reads what the screens show. openMine signs in and waits for the personal
 * centre to load, setting main and mine, which open, shown and the view helpers rely on. Lists are
 * driven through their SmartRefreshLayout: settled waits for an idle state before a refresh or
 * load-more starts. failing points the HTTP client at a missing path to check the error toast,
 * then restores it. Order lists are reached by ViewPager2 page through tab.
 */
package com.cymetor

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.common.service.HttpApi_xie
import com.common.ui.adapter.OrderAdapter
import com.common.ui.adapter.holder.OrderHolder
import com.common.ui.activitis.ActivityMyCircle
import com.common.ui.activitis.MainActivity
import com.common.ui.dialogs.WxShareDialog
import com.common.ui.fragments.FragmentAboutUs
import com.common.ui.fragments.FragmentAmountReflects
import com.common.ui.fragments.FragmentBill
import com.common.ui.fragments.FragmentEditData
import com.common.ui.fragments.FragmentMine
import com.common.ui.fragments.FragmentMyOrder
import com.common.ui.fragments.FragmentOrder
import com.common.ui.fragments.FragmentOrderDetail
import com.common.ui.fragments.FragmentRightsIntroduction
import com.common.ui.fragments.FragmentShapePromotion
import com.common.viewmodel.entities.ExchangeOrderEntity
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.orhanobut.hawk.Hawk
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.math.BigDecimal
import java.net.URL

/**
 * The Mine tab's jobs: personal centre, profile, withdrawal, bill, orders and their detail, rights,
 * posters, circle and about us, from the tab's screens against the backend stand-in.
 */
class MineJobsTest : AppTest() {

    /**
     * The account every test signs in with. The server user, orders placed through paidOrder and
     * invites are all tied to it.
     */
    private val phone = "13800000001"
    private lateinit var main: MainActivity
    private lateinit var mine: FragmentMine

    /**
     * invite is passed on to signIn. Only the circle test sets it, to give the user a referrer.
     */
    private fun openMine(invite: String = "") {
        signIn(phone, invite = invite)
        main = launch(MainActivity::class.java)
        main.findViewById<View>(R.id.main_rbtnMore).performClick()
        mine = shown()
        // Name and balance both being non-empty marks the end of the profile load. Reading them
        // earlier would race with the request.
        waitUntil("personal centre") { text(mine, R.id.text_user_name).isNotEmpty() && text(mine, R.id.balance).isNotEmpty() }
    }

    /** Taps an entry of Mine and returns the screen it opens. */
    private inline fun <reified F : Fragment> open(id: Int): F {
        click(mine, id)
        return shown()
    }

    /**
     * Waits until a fragment of type F has a view, then returns the newest such fragment in main's
     * manager.
     */
    private inline fun <reified F : Fragment> shown(): F {
        waitUntil(F::class.java.simpleName) { main.supportFragmentManager.fragments.any { it is F && it.view != null } }
        return main.supportFragmentManager.fragments.filterIsInstance<F>().last()
    }

    /**
     * isAdded turns false once the fragment is removed, for example after a save or go_back.
     */
    private fun gone(f: Fragment) = waitUntil("${f.javaClass.simpleName} closed") { !f.isAdded }

    private fun text(f: Fragment, id: Int) = f.requireView().findViewById<TextView>(id).text.toString()
    private fun click(f: Fragment, id: Int) = f.requireView().findViewById<View>(id).performClick()
    private fun type(f: Fragment, id: Int, s: String) = f.requireView().findViewById<EditText>(id).setText(s)

    private fun list(f: Fragment): RecyclerView = f.requireView().findViewById(R.id.recycler_view)

    /**
     * Waits for exactly n rows, not at least n.
     */
    private fun RecyclerView.count(n: Int) = waitUntil("$n rows") { adapter!!.itemCount == n }

    private fun RecyclerView.row(i: Int): View {
        // Scrolling first brings an off-screen row into the layout so its holder exists. Bill rows
        // past the first screen need this.
        scrollToPosition(i)
        waitUntil("row $i") { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Waits until a refresh (and its closing animation) is over, as a user would before the next tap. */
    private fun settled(f: Fragment) = f.requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
        .also { l -> waitUntil("refresh over") { l.state == RefreshState.None } }

    private fun refresh(f: Fragment) = settled(f).autoRefresh()

    /** Pulls [f]'s list while its requests fail (HTTP 404): [message] shows and the spinner stops. */
    private fun failing(f: Fragment, message: String, pull: (SmartRefreshLayout) -> Unit) {
        // Appending "gone/" to the base URL sends every request to a path the server does not
        // serve.
        HttpRetrofitRequest.init(server.baseUrl() + "gone/")
        pull(settled(f))
        waitUntil(message) { toast() == message }
        // The base URL is restored before the final wait, so the next pull reaches the working
        // server.
        HttpRetrofitRequest.init(server.baseUrl())
        settled(f)
    }

    private fun api() = HttpRetrofitRequest.retrofit(HttpApi_xie::class.java)

    /**
     * Reads the token and user id from Hawk, where the user id is read as a Number and converted.
     * blockingFirst waits for the first response, and each call adds one bill entry for the
     * amount.
     */
    private fun withdraw(money: Double) =
        api().go_withdraw(Hawk.get("token"), money, Hawk.get<Number>("user_id").toInt(), "a@b.c", "张三", 1).blockingFirst()

    /** A paid goods order (as the payment provider would report it), returns its id. */
    private fun paidOrder(goodId: Int): Int {
        // Places the order through the app's API with fixed delivery details under [phone].
        api().submitOrder(Hawk.get("token"), Hawk.get<Number>("user_id").toInt(), goodId, "", "", "李四", phone,
            "北京市", 1, 1, "9").blockingFirst()
        // last() is taken as the order just placed. markPaid finds it by its orderno.
        val order = server.orders().last()
        server.markPaid(order.get("orderno").asString)
        return order.get("id").asInt
    }

    /** Shows the order list's tab of the given page and returns its list fragment. */
    private fun tab(orders: FragmentMyOrder, page: Int): FragmentOrder {
        // Passing false jumps straight to the page without a smooth scroll.
        orders.requireView().findViewById<ViewPager2>(R.id.view_pager_id).setCurrentItem(page, false)
        // FragmentStateAdapter tags its fragments "f" plus the item id, which here is the page
        // index.
        fun find() = orders.childFragmentManager.findFragmentByTag("f$page") as FragmentOrder?
        waitUntil("tab $page") { find()?.view != null }
        return find()!!
    }

    /**
     * Adds the row label's prefix to the orderno of the server order with that id.
     */
    private fun orderno(id: Int) = "订单号：" + server.orders().first { it.get("id").asInt == id }.get("orderno").asString

    @Test
    fun personalCentreShowsProfileAndBalanceAndRefreshes() {
        openMine()
        val user = server.user(phone)
        assertEquals(user.name, text(mine, R.id.text_user_name))
        // The new account starts with a balance shown as "100.0".
        assertEquals("100.0", text(mine, R.id.balance))
        assertEquals(View.VISIBLE, mine.requireView().findViewById<View>(R.id.purchase_order).visibility)
        assertEquals("0.0", text(mine, R.id.recommend))
        // The server user's fields are changed directly, so only a refresh brings the new values
        // onto the screen.
        user.money = BigDecimal("12.50")
        user.profitRecommend = BigDecimal("2.50")
        refresh(mine)
        // BigDecimal 12.50 is shown as "12.5" and 2.50 as "2.5".
        waitUntil("refreshed balance") { text(mine, R.id.balance) == "12.5" }
        assertEquals("2.5", text(mine, R.id.recommend))
    }

    @Test
    fun editProfileWithSexFromPickerAndAvatarFromGallery() {
        openMine()
        val edit = open<FragmentEditData>(R.id.mine_data)
        assertEquals(server.user(phone).name, text(edit, R.id.input_username))

        click(edit, R.id.select_sex)
        val picker = ShadowDialog.getLatestDialog()
        val panel = picker.window!!.decorView
        // The first NumberPicker in the dialog is set to index 1 and confirmed, which shows "男"
        // and is later stored as sex 2.
        find<NumberPicker>(panel) { true }.value = 1
        find<TextView>(panel) { it.text == "确定" }.performClick()
        assertEquals("男", text(edit, R.id.input_sex))

        // An empty nickname is refused with a toast, and the form stays open.
        type(edit, R.id.input_username, "")
        click(edit, R.id.button_save)
        assertEquals("请填写昵称！", toast())

        click(edit, R.id.avatar)
        // The avatar tap starts an ACTION_GET_CONTENT request for a result, answered with the PNG
        // file below.
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val png = File(main.cacheDir, "me.png").apply { writeBytes(Base64.decode(PNG, Base64.DEFAULT)) }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))

        type(edit, R.id.input_username, "小明")
        click(edit, R.id.button_save)
        // A successful save closes the edit form.
        gone(edit)
        assertEquals("保存成功!", toast())
        val user = server.user(phone)
        assertEquals(2, user.sex)
        // Mine reloads the profile; its avatarUrl must equal the head URL the server stored.
        waitUntil("Mine shows the new profile") { text(mine, R.id.text_user_name) == "小明" && mine.avatarUrl == user.head }
        // Fetching the head URL returns the same bytes as the picked file, so the upload stored
        // the image unchanged.
        assertTrue(URL(user.head).readBytes().contentEquals(png.readBytes()))
    }

    @Test
    fun withdrawToAlipayLowersTheBalance() {
        openMine()
        val form = open<FragmentAmountReflects>(R.id.withdraw)
        assertEquals("100.0 元", text(form, R.id.balance))
        type(form, R.id.input_zfb_number, "zs@example.com")
        type(form, R.id.input_zfb_name, "张三")

        // 150 is more than the balance of 100, so the server refuses with this toast and the form
        // stays open.
        type(form, R.id.input_jine, "150")
        click(form, R.id.button_save)
        waitUntil("refusal") { toast() == "余额不足" }
        assertTrue(form.isAdded)

        // 30.5 is accepted, so the balance becomes 100.0 − 30.5 = 69.5.
        type(form, R.id.input_jine, "30.5")
        click(form, R.id.button_save)
        gone(form)
        assertEquals("提现成功!", toast())
        assertEquals("zs@example.com", server.withdrawals().single().get("account").asString)
        waitUntil("new balance") { text(mine, R.id.balance) == "69.5" }
    }

    @Test
    fun billShowsTheFirstPageRefreshesToNewEntriesAndLoadsTheNextPage() {
        openMine()
        // Eleven withdrawals of 1 to 11, each becoming one bill entry.
        for (m in 1..11) withdraw(m.toDouble())
        val bill = open<FragmentBill>(R.id.bill)
        val rows = list(bill)
        // The first page holds ten rows, newest first: -11.00 at the top and -2.00 last, which
        // leaves -1.00 for the next page.
        rows.count(10)
        assertEquals("-11.00", rows.row(0).text(R.id.text_bill_price))
        assertEquals("提现", rows.row(0).text(R.id.text_bill_otype))
        assertEquals("-2.00", rows.row(9).text(R.id.text_bill_price))

        // A twelfth entry, after which the refresh reloads the first page: -12.00 down to -3.00,
        // still ten rows.
        withdraw(12.0)
        refresh(bill)
        waitUntil("refreshed") { rows.adapter!!.itemCount == 10 && rows.row(0).text(R.id.text_bill_price) == "-12.00" }
        assertEquals("-3.00", rows.row(9).text(R.id.text_bill_price))

        // Load more appends the second page, -2.00 and -1.00, for 12 rows, with -1.00 in row 11.
        settled(bill).autoLoadMore()
        rows.count(12)
        rows.scrollToPosition(11)
        assertEquals("-1.00", rows.row(11).text(R.id.text_bill_price))
    }

    @Test
    fun myOrdersByReviewStatus() {
        openMine()
        val http = OkHttpClient()
        // Two recycle applications are posted straight to the server's applyform endpoint with the
        // session token. close releases each response.
        repeat(2) {
            http.newCall(Request.Builder().url(server.baseUrl() + "api/index/applyform").post(FormBody.Builder()
                .add("token", Hawk.get("token")).add("recovery_id", "1").add("num", "5000").add("type", "1").build())
                .build()).execute().close()
        }
        // Approves the first report with amount "12.00" and leaves the second one pending.
        server.review(server.reports()[0].get("id").asInt, true, "12.00")

        val orders = open<FragmentMyOrder>(R.id.my_order)
        assertEquals("我的订单", text(orders, R.id.text_title_title))
        // Tab 0 shows pending reports, whose rows show no_passed.
        assertEquals(View.VISIBLE, list(tab(orders, 0)).row(0).findViewById<View>(R.id.no_passed).visibility)
        // Keeps a pending entity to rebind into the reviewed list further down.
        val pending = (list(tab(orders, 0)).adapter as OrderAdapter).data[0]
        failing(tab(orders, 1), "兑换订单查询失败!") { it.autoRefresh() }
        refresh(tab(orders, 1))
        val reviewed = list(tab(orders, 1))
        // Only the approved report appears on tab 1.
        reviewed.count(1)
        val row = reviewed.row(0)
        assertEquals("南航明珠里程", row.text(R.id.text_order_name))
        assertEquals("订单号：" + server.reports()[0].get("orderno").asString, row.text(R.id.text_orderno))
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.is_pass).visibility)

        // The row rebound to a pending report shows only that report's state.
        val adapter = reviewed.adapter as OrderAdapter
        // Puts the pending entity at position 0 without notifying the adapter, then binds the
        // existing holder directly. The holder that showed is_pass is thereby reused.
        adapter.data[0] = pending
        val rebound = reviewed.findViewHolderForAdapterPosition(0)!!.also { adapter.onBindViewHolder(it as OrderHolder, 0) }.itemView
        // After the rebind only no_passed shows; is_pass and finished must be hidden again.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), listOf(R.id.is_pass, R.id.no_passed, R.id.finished)
            .map { rebound.findViewById<View>(it).visibility })
    }

    @Test
    fun listFooterIsAnnouncedAndTypedAsTheLastRow() {
        // The adapter is built without any screen, so only its own bookkeeping is tested.
        val adapter = OrderAdapter()
        adapter.addDataAll(listOf(ExchangeOrderEntity(), ExchangeOrderEntity()))
        val inserted = ArrayList<Int>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(start: Int, count: Int) { inserted += start }
        })
        val app = RuntimeEnvironment.getApplication()
        // Adding a footer twice announces a single insertion, at position 2, right after the two
        // data rows.
        adapter.addFooter(View(app))
        adapter.addFooter(View(app))
        assertEquals(listOf(2), inserted)
        // Position 1 shares position 0's data view type. Position 2, the footer, has a different
        // one.
        assertEquals(listOf(false, true), listOf(1, 2).map { adapter.getItemViewType(it) != adapter.getItemViewType(0) })
    }

    @Test
    fun purchaseOrdersDetailCopyAndConfirmReceipt() {
        openMine()
        // Three paid orders are placed: good 1, good 2 (first) and good 1 again (second). The
        // good-1 order placed first is never shipped.
        paidOrder(1)
        val first = paidOrder(2)
        val second = paidOrder(1)
        server.ship(first, "顺丰", "SF1001")
        server.ship(second, "圆通", "YT2002")

        val orders = open<FragmentMyOrder>(R.id.purchase_order)
        // The unshipped order on tab 0 shows good 1's name.
        assertEquals("保温杯 500ml", list(tab(orders, 0)).row(0).text(R.id.text_order_name))
        val shipped = tab(orders, 1)
        failing(shipped, "支付订单查询失败!") { it.autoRefresh() }
        refresh(shipped)
        list(shipped).count(2)
        // Row 0 is the second order, which the detail confirms by its tracking number YT2002.
        list(shipped).row(0).performClick()

        val detail = shown<FragmentOrderDetail>()
        waitUntil("detail") { text(detail, R.id.kuaidi_num) == "YT2002" }
        // The copy button puts the tracking number on the clipboard.
        click(detail, R.id.copy_button)
        val clip = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("YT2002", clip.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", toast())
        // Confirming receipt in the detail closes it and leaves one shipped row, the first order.
        click(detail, R.id.confirm_receipt)
        gone(detail)
        assertEquals("确认收货成功", toast())
        list(shipped).count(1)
        settled(shipped)
        assertEquals(orderno(first), list(shipped).row(0).text(R.id.text_orderno))

        // Shipped while the list is shown: the list's refresh after a receipt brings it in.
        val third = paidOrder(2)
        server.ship(third, "中通", "ZT3003")
        // This time receipt is confirmed from the row's own button, whose toast ends with "!",
        // unlike the detail's.
        list(shipped).row(0).findViewById<View>(R.id.confirm_receipt).performClick()
        waitUntil("receipt") { toast() == "确认收货成功!" }
        // After the receipt the list reloads, so the third order, shipped while the list was open,
        // replaces the first one in row 0.
        waitUntil("refreshed list") { list(shipped).adapter!!.itemCount == 1 && list(shipped).row(0).text(R.id.text_orderno) == orderno(third) }
        // Page 2 now holds the two orders received so far.
        list(tab(orders, 2)).count(2)

        // Two receipts confirmed before either answer: each answer drops its own order.
        val fourth = paidOrder(1)
        server.ship(fourth, "中通", "ZT4004")
        // The refresh shows the third and fourth orders.
        val both = tab(orders, 1).also { refresh(it) }
        list(both).count(2)
        settled(both)
        // The row views and row 0's order id are captured before any tap, since the rows change
        // once an answer removes an order.
        val rows = listOf(list(both).row(0), list(both).row(1))
        val firstRow = (list(both).adapter as OrderAdapter).data[0].id
        ShadowToast.reset()
        rows[0].findViewById<View>(R.id.confirm_receipt).performClick()
        // Polls the server until it records status 2 for that order, so the first receipt is
        // complete on the server before the second tap. Both taps still use the rows as they were
        // captured.
        while (server.orders().first { it.get("id").asInt == firstRow }.get("status").asInt != 2) Thread.sleep(10)
        rows[1].findViewById<View>(R.id.confirm_receipt).performClick()
        waitUntil("both answers") { ShadowToast.shownToastCount() == 2 }
        assertEquals("确认收货成功!", toast())
        list(both).count(0)
    }

    @Test
    fun rightsIntroductionAboutUsAndPosters() {
        openMine()
        val rights = open<FragmentRightsIntroduction>(R.id.rights_introduction)
        waitUntil("rights page") {
            shadowOf(rights.requireView().findViewById<WebView>(R.id.web_view)).lastLoadDataWithBaseURL?.data?.contains("权益介绍") == true
        }
        click(rights, R.id.go_back)
        gone(rights)

        val about = open<FragmentAboutUs>(R.id.about_us)
        waitUntil("about") { text(about, R.id.text_about_name) == "积分汇" }
        assertTrue(text(about, R.id.text_about_content).startsWith("积分汇是一个积分兑换"))
        click(about, R.id.go_back)
        gone(about)

        val posters = open<FragmentShapePromotion>(R.id.shape)
        list(posters).count(2)
        val card = list(posters).row(0)
        assertEquals("邀请好友一起赚积分", card.text(R.id.text_poster_title))
        // The media store takes the picture as the system's would: into a stream the test holds.
        val picture = ByteArrayOutputStream()
        // The next insert id is set to 0 and the stream is registered under id 1, so the saved
        // image is expected on the URI whose bytes the test holds.
        shadowOf(main.contentResolver).setNextDatabaseIdForInserts(0)
        shadowOf(main.contentResolver).registerOutputStream(
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), picture)
        // The save waits for the storage permission, then runs on the next tap.
        click(posters, R.id.button_save)
        // The first tap only asks for WRITE_EXTERNAL_STORAGE, and nothing is written yet.
        assertTrue(Manifest.permission.WRITE_EXTERNAL_STORAGE in shadowOf(main).lastRequestedPermission.requestedPermissions)
        assertEquals(0, picture.size())
        // The permission is granted through the application shadow, so the second tap saves.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(posters, R.id.button_save)
        assertEquals("保存成功", toast())
        assertTrue(picture.size() > 0)
        // A long press on the poster title opens WxShareDialog.
        card.findViewById<View>(R.id.layout_title).performLongClick()
        assertTrue(ShadowDialog.getLatestDialog() is WxShareDialog && ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun myCircleShowsReferrerAndTeamAndCallsThem() {
        // The referrer is registered first, so the invite points at an existing account.
        register("13900000009")
        openMine(invite = "13900000009")
        // Two team members are registered with this user's phone as their invite.
        register("13700000001", invite = phone)
        register("13700000002", invite = phone)
        click(mine, R.id.my_circle)
        // ActivityMyCircle is built directly from main's next started intent and set up.
        val circle = Robolectric.buildActivity(ActivityMyCircle::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitUntil("referrer") { circle.findViewById<TextView>(R.id.text_prev_phone).text == "13900000009" }
        val team = circle.findViewById<RecyclerView>(R.id.recycler_view)
        team.count(2)
        assertEquals(listOf("13700000001", "13700000002"), (0..1).map { team.row(it).text(R.id.text_next_phone) })

        circle.findViewById<View>(R.id.dial_phone).performClick()
        // The first dial tap only requests CALL_PHONE.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(circle).lastRequestedPermission.requestedPermissions.single())
        // Clears the activities started so far, so the next intent read is the call.
        shadowOf(circle).clearNextStartedActivities()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        circle.findViewById<View>(R.id.dial_phone).performClick()
        assertEquals("tel:13900000009", shadowOf(circle).nextStartedActivity.dataString)
        team.row(1).findViewById<View>(R.id.dial_number).performClick()
        val call = shadowOf(circle).nextStartedActivity
        // A team member's dial button starts ACTION_CALL with that member's number.
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:13700000002", call.dataString)
    }

    /**
     * Returns the first view of type T under root, in tree order, that passes ok. first() throws
     * NoSuchElementException when none does.
     */
    private inline fun <reified T : View> find(root: View, crossinline ok: (T) -> Boolean): T =
        all(root).filterIsInstance<T>().first { ok(it) }

    /**
     * Lists the root first, then each child's subtree in order.
     */
    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    companion object {
        // Base64 image data written for the avatar pick.
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
    }
}
