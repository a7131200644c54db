/*
 * Shows the detail of one item in one of three modes, picked by the "type" extra that each
 * companion start overload sets. The TYPE_TICKET_STR and TYPE_JIFEN_STR modes fetch the detail
 * through MyApi and observe the returned LiveData on this activity. The TYPE_RECYCLE_STR mode
 * builds the detail from intent extras. Each mode binds the detail, renders its HTML content in
 * the WebView, stores customer for the customer service button, and wires the bottom button to
 * SubmitOrderActivity or ReportActivity. Role values read from Hawk decide which price is shown
 * and passed on.
 */
package com.common.ui.activitis

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.common.base.BaseActivity
import com.common.service.MyApi
import com.common.util.StatusBarCommon
import com.common.viewmodel.entities.CommonDetailsEntity
import com.common.viewmodel.entities.CommonRecycleParam
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.orhanobut.hawk.Hawk
import com.cymetor.R
import com.cymetor.databinding.ActivityCommonDetailBinding

class CommonDetailActivity : BaseActivity(), View.OnClickListener {

    private var mBinding: ActivityCommonDetailBinding? = null
    /**
     * Read by onClick for KeFuActivity. The recycle mode sets it at once, but the fetched modes
     * set it only after a response with code 0, so an earlier tap passes "".
     */
    var customer: String? = ""

    /**
     * Both are filled from Hawk in onCreate. The rule role == 2 or agent_role == 3 selects m_price
     * over u_price; null fails both checks.
     */
    var role: Int? = 0
    var agent_role: Int? = 0


    companion object {
        /**
         * These are the values expected in CommonRecycleParam.type, which convertType and getTitle
         * map to other values.
         */
        const val TYPE_TICKET = 13
        const val TYPE_HOTEL = 11
        const val TYPE_PLANE_TICKET = 12
        const val TYPE_RECYCLE_STR = "TYPE_RECYCLE"
        const val TYPE_TICKET_STR = "TYPE_TICKET"
        const val TYPE_JIFEN_STR = "TYPE_JIFEN"

        /**
         * The recycle mode does no fetch, so every field it displays travels as an extra here.
         */
        fun start(
            context: Context, id: String, name: String,
            desc: String, content: String, img: String,
            type_recycle: Int, kefu: String
        ) {
            val intent = Intent(context, CommonDetailActivity::class.java)
                .putExtra("id", id)
                .putExtra("name", name)
                .putExtra("desc", desc)
                .putExtra("content", content)
                .putExtra("img", img)
                .putExtra("type", TYPE_RECYCLE_STR)
                .putExtra("type_recycle", type_recycle)
                .putExtra("kefu", kefu)
            context.startActivity(intent)
        }

        /**
         * Only the id is sent; integralDetails supplies the rest.
         */
        fun start(context: Context, id: String) {
            val intent = Intent(context, CommonDetailActivity::class.java)
                .putExtra("id", id)
                .putExtra("type", TYPE_JIFEN_STR)
            context.startActivity(intent)
        }

        /**
         * param.title is sent to ticketDetail and param.type decides the order type and title,
         * while detail_id names the item.
         */
        fun start(context: Context, param: CommonRecycleParam, id: String) {
            val intent = Intent(context, CommonDetailActivity::class.java)
                .putExtra("param", param)
                .putExtra("detail_id", id)
                .putExtra("type", TYPE_TICKET_STR)
            context.startActivity(intent)
        }
    }

    /**
     * Maps a ticket kind to the code SubmitOrderActivity receives, e.g. TYPE_PLANE_TICKET (12)
     * gives 5. Any other value throws, and since it is called inside the buy button's click
     * listener, that throw happens on tap.
     */
    fun convertType(type: Int): Int {
        val value: Int
        when (type) {
            TYPE_HOTEL -> value = 4
            TYPE_PLANE_TICKET -> value = 5
            TYPE_TICKET -> value = 6
            else -> throw NullPointerException("convertType ERROR !")
        }
        return value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_common_detail)
        if (mBinding != null) {
            mBinding!!.clickListener = this@CommonDetailActivity
            val title = mBinding!!.title
            val parent = title.parent as ViewGroup
            // Pads the header's parent by the status bar height so the title is not drawn under
            // the status bar.
            parent.setPadding(0, StatusBarCommon.findStatusBarHeight(mActivity), 0, 0)

            // Every start overload sets "type", so the non-null assertion holds for intents built
            // there; an intent without it throws here.
            val stringExtra = intent.getStringExtra("type")!!
            role = Hawk.get<Int>("role")
            agent_role = Hawk.get<Int>("agent_role")

            val api = HttpRetrofitRequest.retrofit(MyApi::class.java)
            if (TYPE_TICKET_STR == stringExtra) {
                val param = intent.getParcelableExtra<CommonRecycleParam>("param")!!
                val detailId = intent.getStringExtra("detail_id")!!
                api.ticketDetail(Hawk.get("token"), param.title!!, detailId)
                    .observe(this@CommonDetailActivity,
                        Observer { entity ->
                            if (entity.code != null && entity.code == 0) {
                                val data = entity.data!!
                                mBinding!!.details = data
                                customer = data.customer
                                loadHtml(data.content, mBinding!!.webView)

                                mBinding!!.gotoReport.visibility = View.VISIBLE
                                mBinding!!.gotoReport.text = "立即购买"
                                mBinding!!.gotoReport.setTextColor(Color.RED)

                                val priceView = mBinding!!.priceView
                                // && binds tighter than ||, so this is (role is 2) or (agent_role
                                // is 3); the price text is the chosen price followed by unit.
                                if (role != null && role == 2 || agent_role != null && agent_role == 3) {
                                    priceView.text = data.m_price.toString() + data.unit
                                } else {
                                    priceView.text = data.u_price.toString() + data.unit
                                }

                                // Repeats the role check from the price view so the price sent to
                                // the order screen matches the one shown, falling back to "" when
                                // it is null. For param.type 11 it sends order type 4 and title
                                // "酒店".
                                mBinding!!.gotoReport.setOnClickListener {
                                    if (role != null && role == 2 || agent_role != null && agent_role == 3) {
                                        SubmitOrderActivity.start(
                                            this@CommonDetailActivity,
                                            data.id, convertType(param.type), getTitle(param.type),
                                            data.name, data.desc, data.m_price ?: "", data.unit, data.img!!
                                        )
                                    } else {
                                        SubmitOrderActivity.start(
                                            this@CommonDetailActivity,
                                            data.id, convertType(param.type), getTitle(param.type),
                                            data.name, data.desc, data.u_price ?: "", data.unit, data.img!!
                                        )
                                    }
                                }
                            }
                        })
            } else if (TYPE_JIFEN_STR == stringExtra) {
                val id = intent.getStringExtra("id")!!
                api.integralDetails(Hawk.get("token"), id).observe(this@CommonDetailActivity,
                    Observer{ entity ->
                        if (entity.code != null && entity.code == 0) {
                            mBinding!!.details = entity.data
                            customer = entity.data?.customer
                            loadHtml(entity.data!!.content, mBinding!!.webView)
                            mBinding!!.gotoReport.visibility = View.VISIBLE
                            mBinding!!.gotoReport.setOnClickListener {
                                // Reuses the id from the intent, paired with
                                // CommonRecycleActivity.TYPE_INTEGRAL as the report type.
                                ReportActivity.start(this@CommonDetailActivity, id, CommonRecycleActivity.TYPE_INTEGRAL)
                            }
                        }
                    })
            } else if (TYPE_RECYCLE_STR == stringExtra) {
                // No request here: the detail object is assembled from the extras put by the first
                // start overload, which all must be present apart from img.
                val details = CommonDetailsEntity()
                details.name = intent.getStringExtra("name")!!
                details.content = intent.getStringExtra("content")!!
                details.detail_img = intent.getStringExtra("img")
                details.content = intent.getStringExtra("content")!!
                details.desc = intent.getStringExtra("desc")!!
                details.customer = intent.getStringExtra("kefu")!!

                mBinding!!.details = details
                customer = details.customer
                loadHtml(details.content, mBinding!!.webView)

                // Defaults to 0 when the extra is absent and is passed unchanged to
                // ReportActivity.
                val typeRecycle = intent.getIntExtra("type_recycle", 0)
                val id = intent.getStringExtra("id")!!
                mBinding!!.gotoReport.visibility = View.VISIBLE
                mBinding!!.gotoReport.setOnClickListener {
                    ReportActivity.start(this@CommonDetailActivity, id, typeRecycle)
                }
            }
        }
    }

    fun loadHtml(html: String?, webview: WebView) {
        // The prepended style scales images down to the WebView width. A null html is inserted by
        // the string template as the text "null".
        webview.loadDataWithBaseURL(null, "<style>img{ max-width:100%; height:auto;}</style>$html", "text/html", "UTF-8", null)
    }

    override fun onClick(v: View?) {
        // A null view or an unmatched id falls through without action.
        when (v?.id) {
            R.id.go_back -> {
                finish()
            }
            R.id.customer_service -> {
                KeFuActivity.open(this@CommonDetailActivity, customer)
            }
        }
    }

    /**
     * Unlike convertType, an unknown type yields "" instead of throwing.
     */
    fun getTitle(type: Int): String {
        var str = ""
        when (type) {
            TYPE_HOTEL -> {
                str = "酒店"
            }
            TYPE_PLANE_TICKET -> {
                str = "机票"
            }
            TYPE_TICKET -> {
                str = "门票"
            }
        }
        return str
    }
}
