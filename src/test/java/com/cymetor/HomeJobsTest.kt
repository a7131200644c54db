/*
 * Walks the home tab's screens under Robolectric and checks what each report form sends to the
 * test server. Tests start from home() and move from activity to activity with next, which checks
 * the class of each started activity before building it. They reach ReportActivity through report.
 * The form is filled with count, fillRow and pickPhoto, whose photo is delivered as the system
 * picker's result. submit waits for the form to finish, after which the test reads the single
 * report the server recorded.
 */
package com.cymetor

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.ui.activitis.ActivityIntegralExchange
import com.common.ui.activitis.CommonDetailActivity
import com.common.ui.activitis.CommonRecycleActivity
import com.common.ui.activitis.KeFuActivity
import com.common.ui.activitis.MainActivity
import com.common.ui.activitis.ReportActivity
import com.common.ui.fragments.FragmentBankGiftRecycle
import com.common.ui.fragments.FragmentNewsDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Home-tab jobs: the home page, a banner's points detail, news, the three recycle paths and points
 * exchange, each ending in the report form (its three modes), and customer service.
 */
class HomeJobsTest : AppTest() {

    /**
     * Waits for an activity started by from and consumes its intent. It fails unless the intent
     * targets type, then builds that class with the intent through create, start and resume.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        waitUntil("${type.simpleName} started") { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Waits until row i is bound and laid out. It does not scroll, so only rows already on screen
     * can be reached.
     */
    private fun RecyclerView.row(i: Int): View {
        waitUntil("row $i") { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    private fun home(): MainActivity {
        signIn()
        return launch(MainActivity::class.java)
    }

    /** Taps a photo slot and answers the system picker with a small PNG, as the system would. */
    private fun pickPhoto(form: ReportActivity, slot: Int) {
        // Tapping a photo slot starts a content picker for a result, which is read straight after
        // without waiting.
        form.view<RecyclerView>(R.id.recycler_view_image).row(slot).performClick()
        val pick = shadowOf(form).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Each slot gets its own file in the form's cache directory, holding the base64 PNG
        // constant.
        val png = File(form.cacheDir, "shot$slot.png")
        png.writeBytes(Base64.decode(PNG, Base64.DEFAULT))
        // receiveResult hands RESULT_OK and the file URI to the form's result handling for that
        // request, as after a real pick.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
    }

    /** Types the count and leaves the field, which sizes the rows and photo slots. */
    private fun count(form: ReportActivity, value: String) {
        val field = form.view<EditText>(R.id.input_value)
        // requestFocus runs first so that clearFocus is a real loss of focus; clearFocus on an
        // unfocused view does nothing.
        field.requestFocus()
        field.setText(value)
        field.clearFocus()
    }

    private fun fillRow(form: ReportActivity, i: Int, vararg values: String) {
        val row = form.view<RecyclerView>(R.id.report_list).row(i)
        // zip pairs the row's three fields with the values in order and stops at the shorter list,
        // so fewer values leave the later fields untouched.
        listOf(R.id.input_ka_num, R.id.input_value1, R.id.input_value2).zip(values)
            .forEach { (id, v) -> row.findViewById<EditText>(id).setText(v) }
    }

    private fun submit(form: ReportActivity) {
        form.view<View>(R.id.submit).performClick()
        // The form closes only after the server has accepted the report, so finishing is the sign
        // the submit went through.
        waitUntil("report answered") { form.isFinishing }
        assertEquals("提交成功,请等待审核", toast())
    }

    /** From a recycle or points detail screen to its report form. */
    private fun report(detail: CommonDetailActivity): ReportActivity {
        // The report button turns visible once the detail has loaded.
        waitUntil("detail") { detail.view<View>(R.id.goto_report).visibility == View.VISIBLE }
        detail.view<View>(R.id.goto_report).performClick()
        return next(detail, ReportActivity::class.java)
    }

    @Test
    fun homeTabShowsItsListsAndABannerOpensItsPointsDetailWithCustomerService() {
        val main = home()
        val page = main.fg1!!.requireView()
        val grid = page.findViewById<RecyclerView>(R.id.recycler_view)
        val news = page.findViewById<RecyclerView>(R.id.recycler_view_news)
        // The page counts as ready only when the grid has 5 entries, the news list 3 and the hotel
        // entry is visible, since these arrive from separate loads.
        waitUntil("home page") {
            grid.adapter!!.itemCount == 5 && news.adapter!!.itemCount == 3 &&
                page.findViewById<View>(R.id.hotel_ticket).visibility == View.VISIBLE
        }
        assertTrue(texts(page).containsAll(listOf("平台公告：积分兑换到账时间为1-3个工作日，请耐心等待审核。",
            "水费", "话费", "银行积分如何兑换现金？", "生活缴费上线啦")))

        val banner = page.findViewById<ViewGroup>(R.id.b_xiangce)
        // Banner pictures are added after loading. The first ImageView in tree order is tapped.
        waitUntil("banner") { images(banner).isNotEmpty() }
        images(banner).first().performClick()
        val detail = next(main, CommonDetailActivity::class.java)
        waitUntil("points detail") { texts(detail.window.decorView).contains("建设银行积分") }

        detail.view<View>(R.id.customer_service).performClick()
        val kefu = next(detail, KeFuActivity::class.java)
        assertTrue(texts(kefu.window.decorView).contains("客服账号：kefu001"))
    }

    /**
     * Collects ImageViews depth first. An ImageView is returned alone because it has no children.
     */
    private fun images(v: View): List<View> =
        if (v is ImageView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { images(v.getChildAt(it)) } else emptyList()

    @Test
    fun aNewsItemOpensItsDetails() {
        val main = home()
        val news = main.fg1!!.requireView().findViewById<RecyclerView>(R.id.recycler_view_news)
        news.row(1).performClick()
        // The news details open as a fragment tagged with its class name.
        waitUntil("news details") { main.supportFragmentManager.findFragmentByTag(FragmentNewsDetails::class.java.name)?.view != null }
        val page = main.supportFragmentManager.findFragmentByTag(FragmentNewsDetails::class.java.name)!!.requireView()
        val web = shadowOf(page.findViewById<android.webkit.WebView>(R.id.web_view))
        // lastLoadDataWithBaseURL stays null until the page has loaded content, so the safe call
        // keeps the wait going.
        waitUntil("news text") { web.lastLoadDataWithBaseURL?.data?.contains("航空里程回收指南") == true }
    }

    @Test
    fun mileageIsRecycledWithACardReportAndOnePhoto() {
        val main = home()
        main.fg1!!.requireView().findViewById<View>(R.id.mileage_recycle).performClick()
        val list = next(main, CommonRecycleActivity::class.java)
        val card = list.view<RecyclerView>(R.id.common_list).row(0)
        // the card takes the item's own colours
        assertEquals(Color.parseColor("#1A2980"), card.findViewById<TextView>(R.id.tv_goto).currentTextColor)
        card.performClick()
        val detail = next(list, CommonDetailActivity::class.java)
        assertTrue(texts(detail.window.decorView).contains("5000里程起兑"))

        val form = report(detail)
        assertEquals("里程数量", form.view<TextView>(R.id.input_name).text.toString())
        // A photo is picked before any count is entered. Submitting then is refused with this
        // toast and the form stays open.
        pickPhoto(form, 0)
        form.view<View>(R.id.submit).performClick()
        assertEquals("请输入回收数量！", toast())

        count(form, "8000")
        fillRow(form, 0, "CZ123456", "pw1", "pw2")
        form.view<EditText>(R.id.input_remark).setText("尽快")
        submit(form)
        // single() fails unless exactly one report was recorded, so it also proves the refused
        // submit sent nothing.
        val r = server.reports().single()
        assertEquals(1, r["recovery_id"].asInt)
        assertEquals("8000", r["num"].asString)
        // types is a JSON string: an array of rows, each an array of the row's three field values
        // in order.
        assertEquals("[[\"CZ123456\",\"pw1\",\"pw2\"]]", r["types"].asString)
        assertEquals("尽快", r["remark"].asString)
        assertEquals(1, r["imgs"].asJsonArray.size())
    }

    @Test
    fun bankGiftsAreRecycledWithACourierReport() {
        val main = home()
        main.fg1!!.requireView().findViewById<View>(R.id.bank_recycle).performClick()
        waitUntil("bank list") { main.supportFragmentManager.findFragmentByTag(FragmentBankGiftRecycle::class.java.name)?.view != null }
        val banks = main.supportFragmentManager.findFragmentByTag(FragmentBankGiftRecycle::class.java.name)!!.requireView()
        banks.findViewById<RecyclerView>(R.id.recycler_view).row(0).performClick()
        val list = next(main, CommonRecycleActivity::class.java)
        list.view<RecyclerView>(R.id.common_list).row(0).performClick()
        val form = report(next(list, CommonDetailActivity::class.java))

        count(form, "2")
        // A count of 2 gives two photo slots.
        assertEquals(2, form.view<RecyclerView>(R.id.recycler_view_image).adapter!!.itemCount)
        pickPhoto(form, 0)
        pickPhoto(form, 1)
        // A slot dropped and offered again shows the placeholder, not its earlier photo.
        fun photo(i: Int) = form.view<RecyclerView>(R.id.recycler_view_image).row(i).findViewById<ImageView>(R.id.select_img).drawable
        // Waiting until slot 1 shows its photo means the later null check shows the photo was
        // cleared, not that it never loaded.
        waitUntil("photo shown") { photo(1) != null }
        // Shrinking to 1 drops the second slot and growing back to 2 adds it again. Its ImageView
        // must then have lost the earlier drawable.
        count(form, "1")
        count(form, "2")
        waitUntil("placeholder") { photo(1) == null }
        pickPhoto(form, 1)
        fillRow(form, 0, "张三", "顺丰", "SF1001")
        submit(form)
        val r = server.reports().single()
        assertEquals(4, r["integral_id"].asInt)
        assertEquals(listOf("张三", "顺丰", "SF1001", 0), listOf(r["recive_name"].asString, r["company"].asString,
            r["order_num"].asString, r["type"].asInt))
        // Two images are sent, one per slot, after slot 1 was picked again.
        assertEquals(2, r["imgs"].asJsonArray.size())
    }

    @Test
    fun cardCouponsAreRecycledWithCardRowsAndFaceValue() {
        val main = home()
        main.fg1!!.requireView().findViewById<View>(R.id.coupon_recycle).performClick()
        waitUntil("coupon list") { main.supportFragmentManager.findFragmentByTag(FragmentBankGiftRecycle::class.java.name)?.view != null }
        val kinds = main.supportFragmentManager.findFragmentByTag(FragmentBankGiftRecycle::class.java.name)!!.requireView()
        kinds.findViewById<RecyclerView>(R.id.recycler_view).row(0).performClick()
        val list = next(main, CommonRecycleActivity::class.java)
        list.view<RecyclerView>(R.id.common_list).row(0).performClick()
        val form = report(next(list, CommonDetailActivity::class.java))

        count(form, "2")
        fillRow(form, 0, "JD01", "a1", "b1")
        fillRow(form, 1, "JD02", "a2", "b2")
        // The face value field is sent as money.
        form.view<EditText>(R.id.mainzhi_value).setText("100")
        submit(form)
        val r = server.reports().single()
        assertEquals(1, r["care_id"].asInt)
        assertEquals("100", r["money"].asString)
        // Both card rows are sent in the order they were filled.
        assertEquals("[[\"JD01\",\"a1\",\"b1\"],[\"JD02\",\"a2\",\"b2\"]]", r["types"].asString)
    }

    @Test
    fun pointsAreExchangedFromThePointsTab() {
        val main = home()
        // Checking the radio button, rather than clicking it, is enough to bring up the points
        // tab, fg3.
        main.findViewById<android.widget.RadioButton>(R.id.main_rbtnMy).isChecked = true
        waitUntil("points tab") { main.fg3?.view != null }
        main.fg3!!.requireView().findViewById<RecyclerView>(R.id.recycler_view).row(0).performClick()
        val exchange = next(main, ActivityIntegralExchange::class.java)
        exchange.view<RecyclerView>(R.id.recycler_view).row(1).performClick()
        val form = report(next(exchange, CommonDetailActivity::class.java))

        count(form, "1")
        // The third field is set to an empty string, and the report is still accepted.
        fillRow(form, 0, "6217000012345678", "123456", "")
        submit(form)
        val r = server.reports().single()
        assertEquals(2, r["integral_id"].asInt)
        assertEquals("积分兑换", r["otype"].asString)
    }

    private companion object {
        /**
         * Base64 image data that pickPhoto writes for every picked photo.
         */
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
    }
}
