/*
 * Shows a list of hotel, flight or ticket entries for the title carried in a CommonRecycleParam,
 * with a header whose text and gradient depend on the param's type. start() puts the param under
 * the "param" extra, and onCreate reads it back under the same key. Each load-more on the
 * SmartRefreshLayout asks SearchHomeListViewModel to search again with the same title. The
 * ticketData observer appends each non-empty result to the adapter and stops further load-more
 * once an empty list arrives. Tapping an item opens CommonDetailActivity with the same param and
 * that entry's id.
 */
package com.common.ui.activitis

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.common.base.BaseActivity
import com.common.ui.adapter.CommonTicketAdapter
import com.common.util.StatusBarCommon
import com.common.viewmodel.SearchHomeListViewModel
import com.common.viewmodel.entities.CommonRecycleParam
import com.dratefen.viewmodel.ViewModelProviders
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.cymetor.R
import com.cymetor.databinding.ActivityCommonTicketBinding

class CommonTicketActivity : BaseActivity(), View.OnClickListener {

    companion object {
        fun start(context: Context, param: CommonRecycleParam) {
            context.startActivity(
                Intent(context, CommonTicketActivity::class.java)
                    .putExtra("param", param)
            )
        }
    }

    private var mBinding: ActivityCommonTicketBinding? = null

    val mViewModel by lazy {
        ViewModelProviders.of(this).get(SearchHomeListViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView<ActivityCommonTicketBinding>(
            this,
            R.layout.activity_common_ticket
        )
        mBinding?.apply {
            // The layout's click bindings route to onClick, which acts only on the back button.
            clickListener = this@CommonTicketActivity
            // Inside apply, this is the binding, so the activity is kept here for the item-click
            // lambda that needs a Context.
            val context = this@CommonTicketActivity
            // Top padding equal to the status bar height keeps the title content below the status
            // bar.
            includeTitle.layoutTitle.setPadding(0, StatusBarCommon.findStatusBarHeight(mActivity), 0, 0)
            recyclerView.layoutManager = LinearLayoutManager(mActivity)

            // Throws if the activity was started without a "param" extra, so start() is the
            // expected way in.
            val param = intent!!.getParcelableExtra<CommonRecycleParam>("param")!!
            val color = ArrayList<Int>()
            // A type matching none of the three cases leaves the title text as laid out and the
            // color list empty.
            when (param.type) {
                CommonDetailActivity.TYPE_HOTEL -> {
                    includeTitle.textTitleTitle.text = "酒店"
                    color.add(Color.parseColor("#376EFF"))
                    color.add(Color.parseColor("#5BA8FC"))
                }
                CommonDetailActivity.TYPE_PLANE_TICKET -> {
                    includeTitle.textTitleTitle.text = "机票"
                    color.add(Color.parseColor("#FF8C00"))
                    color.add(Color.parseColor("#FFAF24"))
                }
                CommonDetailActivity.TYPE_TICKET -> {
                    includeTitle.textTitleTitle.text = "门票"
                    color.add(Color.parseColor("#FF7D45"))
                    color.add(Color.parseColor("#FF3C30"))
                }
            }

            // Refresh is off, so items only accumulate through load-more and are never cleared.
            smartRefreshLayout.setEnableRefresh(false)
            smartRefreshLayout.setEnableLoadMore(true)
            smartRefreshLayout.setEnableAutoLoadMore(true)
            // getDrawable hands back a drawable that shares its state with the resource's other
            // users; mutate() gives this header its own, so setting colors changes only it.
            val background =
                resources.getDrawable(R.drawable.bg_ticket_title, null).mutate() as GradientDrawable
            background.colors = color.toIntArray()
            includeTitle.layoutTitle.background = background

            val adapter = CommonTicketAdapter(param.type)
            recyclerView.adapter = adapter
            adapter.addOnItemClickListener { _, entity, _ ->
                CommonDetailActivity.start(context, param, entity.id.toString())
            }

            mViewModel.ticketData.observe(this@CommonTicketActivity, Observer {
                // An empty result is taken as the end of the data, and no further load-more is
                // triggered.
                if (it.isEmpty()) {
                    smartRefreshLayout.setEnableLoadMore(false)
                } else {
                    adapter.addDataAll(it)
                }
                // Runs in both branches so the load-more indicator stops even when nothing was
                // added.
                smartRefreshLayout.finishLoadMore()
            })
            val onLoadMore = OnLoadMoreListener {
                // Throws if the param has no title, already on the first load below.
                mViewModel.searchHomeList(param.title!!)
            }
            smartRefreshLayout.setOnLoadMoreListener(onLoadMore)
            // load the first page right away
            onLoadMore.onLoadMore(smartRefreshLayout)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.go_back -> {
                finish()
            }
        }
    }

}
