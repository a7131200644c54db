/*
 * Shows a paged, pull-to-refresh list of orders filtered by one status taken from the fragment
 * arguments. Each status maps to either searchExchangeOrder or searchPayOrder on the shared view
 * model, which publishes results through myOrderData. The observer appends every page to the
 * adapter and ends the refresh animation. Tapping an eligible order opens a detail fragment whose
 * callback restarts loading here.
 */
package com.common.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.base.BaseFragment
import com.common.ui.adapter.OrderAdapter
import com.common.viewmodel.SearchIntegralViewModel
import com.dratefen.viewmodel.ViewModelProviders
import com.cymetor.R
import com.cymetor.databinding.FragmentOrderBinding

/**
 * 兑换记录列表订单相关，根据订单状态可跳转到详情页
 */

class FragmentOrder : BaseFragment(), View.OnClickListener {

	var mBinding: FragmentOrderBinding? = null
	/**
	 * Created lazily on first access, which happens in onViewCreated, where it is also registered
	 * as a lifecycle observer.
	 */
	val mViewModel: SearchIntegralViewModel by lazy {
		ViewModelProviders.of(this).get(SearchIntegralViewModel::class.java)
	}
	private var orderId: Int? = 0
	var leadType = KEY_LEAD_REVIEWING

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val root =
			inflater.inflate(R.layout.fragment_order, container, false).apply {
				// Consumes touches so they do not fall through to views stacked beneath this
				// fragment.
				isClickable = true
			}
		return root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		lifecycle.addObserver(mViewModel)
		// Lead type defaults to KEY_LEAD_REVIEWING when there are no arguments; an unknown value
		// matches no branch and loads nothing.
		leadType = arguments?.getInt(AGRS_KEY_TYPE, KEY_LEAD_REVIEWING) ?: KEY_LEAD_REVIEWING
		// Binds to the view already inflated in onCreateView rather than inflating a second copy.
		mBinding = DataBindingUtil.bind(view)
		mBinding?.run {
			clickListener = this@FragmentOrder
			val adapter = OrderAdapter(this@FragmentOrder)
			recyclerView.run {
				itemAnimator = DefaultItemAnimator()
				layoutManager = LinearLayoutManager(mActivity)
				this.adapter = adapter
			}
			smartRefreshLayout.setOnRefreshListener {
				// Resetting the page and emptying the adapter first makes the observer's
				// addDataAll start from an empty list, so stale rows are not kept above the new
				// first page.
				mViewModel.curPage = 0
				adapter.data.clear()
				adapter.notifyDataSetChanged()
				// Exchange statuses use searchExchangeOrder and shipping statuses use
				// searchPayOrder, for example leadType 4 (KEY_LEAD_SHIPED) calls searchPayOrder
				// with 1.
				when (leadType) {
					KEY_LEAD_REVIEWING ->{
						mViewModel.searchExchangeOrder(this.smartRefreshLayout, 1)
					}
					KEY_LEAD_REVIEWED ->{
						mViewModel.searchExchangeOrder(this.smartRefreshLayout, 2)
					}
					KEY_LEAD_NO_SHIP ->{
						mViewModel.searchPayOrder(this.smartRefreshLayout, 0)
					}
					KEY_LEAD_SHIPED ->{
						mViewModel.searchPayOrder(this.smartRefreshLayout, 1)
					}
					KEY_LEAD_FINISHED ->{
						mViewModel.searchPayOrder(this.smartRefreshLayout, 2)
					}
				}
			}
			mViewModel.myOrderData.observe(this@FragmentOrder,
				Observer {
					adapter.addDataAll(it)
					adapter.notifyDataSetChanged()
					// Ends the indicator for whichever listener, refresh or load-more, started the
					// request.
					smartRefreshLayout.finishRefresh()
				})
			// Repeats the same query as refresh but keeps curPage and the current rows, so results
			// are appended.
			smartRefreshLayout.setOnLoadMoreListener {
				when (leadType) {
					KEY_LEAD_REVIEWING ->{
						mViewModel.searchExchangeOrder(this.smartRefreshLayout, 1)
					}
					KEY_LEAD_REVIEWED ->{
						mViewModel.searchExchangeOrder(this.smartRefreshLayout, 2)
					}
					KEY_LEAD_NO_SHIP ->{
						mViewModel.searchPayOrder(this.smartRefreshLayout, 0)
					}
					KEY_LEAD_SHIPED ->{
						mViewModel.searchPayOrder(this.smartRefreshLayout, 1)
					}
					KEY_LEAD_FINISHED ->{
						mViewModel.searchPayOrder(this.smartRefreshLayout, 2)
					}
				}
			}
			// Triggers the refresh listener, so the first load goes through the same reset path.
			smartRefreshLayout.autoRefresh()
			// A single Bundle is reused for every click, so each click overwrites the same keys.
			val bundle = Bundle()
			adapter.addOnItemClickListener { _, entity, _ ->
				// 只有订单类型为 8 或 9 时可进入详情页
				if (entity.order_type == 8 || entity.order_type == 9) {
					bundle.putInt("order_id", entity.id ?: 0)
					bundle.putString("ob_type", entity.otype)
					val tag = FragmentOrderDetail::class.java.name
					// An existing detail fragment with this tag is removed and then added again
					// with the new arguments; otherwise a new one is created.
					var fragment = mActivity.supportFragmentManager.findFragmentByTag(tag)
					if (fragment == null) {
						fragment = FragmentOrderDetail::class.java.newInstance()
					} else {
						mActivity.supportFragmentManager.beginTransaction().remove(fragment)
							.commitAllowingStateLoss()
					}
					fragment?.arguments = bundle
					val ft = mActivity.supportFragmentManager.beginTransaction()
					// Enter and exit animations, followed by the pair used when the back stack
					// pops.
					ft.setCustomAnimations(
						R.anim.anim_in_by_right,
						R.anim.anim_out_by_left,
						R.anim.anim_in_by_left,
						R.anim.anim_out_by_right
					)
					if (fragment != null) {
						ft.add(R.id.main_fragment_container, fragment, tag)
							.addToBackStack(tag).commitAllowingStateLoss()
					}
					(fragment as FragmentOrderDetail).run {
						onFinishCallBack {
							this@FragmentOrder.mBinding?.smartRefreshLayout?.autoRefresh()
						}
					}
				}
			}
		}
	}

	override fun onClick(v: View?) {
		when (v?.id) {
		}
	}

	/**
	 * Stores the id and restarts loading; before the view is bound mBinding is null and no refresh
	 * happens.
	 */
	fun conditionalLoading(orderid: Int) {
		orderId = orderid
		mBinding?.smartRefreshLayout?.autoRefresh()
	}
	companion object {
		/**
		 * Lead type values read from AGRS_KEY_TYPE in the arguments.
		 */
		const val KEY_LEAD_REVIEWING = 1
		const val KEY_LEAD_REVIEWED = 2
		const val KEY_LEAD_NO_SHIP = 3
		const val KEY_LEAD_SHIPED = 4
		const val KEY_LEAD_FINISHED = 5
		const val AGRS_KEY_TYPE = "args_keys"
	}
}
