/*
 * Shows a paged bill list in a RecyclerView under a title bar padded below the status bar. The
 * view model is registered as a lifecycle observer, and each list it publishes through billData is
 * appended to the adapter. A pull-to-refresh empties the adapter and resets curPage to 0 before
 * calling searchBillDetails. Load-more calls searchBillDetails without the reset. The autoRefresh
 * call at the end starts the first load.
 */
package com.common.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.base.BaseFragment
import com.common.ui.adapter.BillAdapter
import com.common.util.StatusBarCommon
import com.common.viewmodel.BillViewModel
import com.dratefen.viewmodel.ViewModelProviders
import com.cymetor.R
import com.cymetor.databinding.FragmentBillBinding

class FragmentBill : BaseFragment(),View.OnClickListener {

    private var mBinding: FragmentBillBinding? = null
    /**
     * Created lazily on first use, which is the addObserver call in onViewCreated.
     */
    val mViewModel : BillViewModel by lazy { ViewModelProviders.of(this).get(BillViewModel::class.java) }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_bill, container, false)
        // A clickable root consumes touches on its empty areas, so they do not reach views stacked
        // beneath this fragment.
        view.isClickable = true
        return view
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(mViewModel)
        mBinding = DataBindingUtil.bind(view)
        mBinding?.apply {
            clickListener = this@FragmentBill
            includeTitle.textTitleTitle.text = "账单"
            // Top padding equal to the status bar height keeps the title below the status bar.
            includeTitle.layoutTitle.setPadding(0,StatusBarCommon.findStatusBarHeight(mActivity),0,0)

            val adapter = BillAdapter()
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.adapter = adapter

            // Results are appended rather than replacing the list, so only the refresh listener's
            // clear keeps a reload from duplicating rows.
            mViewModel.billData.observe(this@FragmentBill, Observer {result ->
                adapter.addDataAll(result)
                adapter.notifyDataSetChanged()
            })
            smartRefreshLayout.setOnRefreshListener {
                // The size is captured before clear() so the removal notification covers every row
                // that was shown.
                val size = adapter.dataSize
                adapter.data.clear()
                adapter.notifyItemRangeRemoved(0, size)
                mViewModel.curPage = 0
                mViewModel.searchBillDetails(smartRefreshLayout)
            }
            smartRefreshLayout.setOnLoadMoreListener { mViewModel.searchBillDetails(smartRefreshLayout) }
            // autoRefresh fires the refresh listener above, which performs the initial load.
            smartRefreshLayout.autoRefresh()
        }
    }
    override fun onClick(v: View?) {
        if (v?.id == R.id.go_back){
            mActivity.supportFragmentManager.popBackStack()
        }
    }
}
