/*
 * Shows a tabbed list of orders in a ViewPager2 of FragmentOrder pages. The lead type in the
 * arguments picks the title, the tab labels and the pages. My-order gets two pages, reviewing and
 * reviewed, and purchase-order gets three: not shipped, shipped and finished. Each page receives
 * its own lead type under the same argument key. TabLayoutMediator labels each tab with
 * titles[position], so the titles array must list the labels in the same order the pages are
 * added.
 */
package com.common.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.common.base.BaseFragment
import com.common.ui.adapter.RMainFragmentAdapter
import com.common.util.StatusBarCommon
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cymetor.R
import com.cymetor.databinding.FragmentMyOrderBinding

class FragmentMyOrder : BaseFragment(),View.OnClickListener {

    private var mBinding: FragmentMyOrderBinding? = null
    /**
     * Used as a temporary for each page in turn; after setup it holds only the last page created.
     */
    private var orderFragment: FragmentOrder? = null
    private var leadType = KEY_LEAD_MY_ORDER
    /**
     * Set only for the two known lead types. Any other value leaves it unset, and no pages are
     * built, so no tab ever reads it.
     */
    private lateinit var titles: Array<String>

    var details: String = ""

    companion object {
        /**
         * The same key passes this fragment's type and each child page's type.
         */
        const val AGRS_KEY_TYPE = "args_keys"
        const val KEY_LEAD_MY_ORDER = 1
        const val KEY_LEAD_PARCHASE_ORDER = 2
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_my_order, container, false)
        view.isClickable = true
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When arguments exist but lack the key, getInt returns 0, which matches neither type; the
        // fallback applies only when arguments is null.
        leadType = arguments?.getInt(AGRS_KEY_TYPE) ?: KEY_LEAD_MY_ORDER
        details = arguments?.getString("details")?:""

        if (leadType == KEY_LEAD_MY_ORDER)
            titles = arrayOf("审核中", "已审核")
        else if (leadType == KEY_LEAD_PARCHASE_ORDER)
            titles = arrayOf("待发货", "已发货", "已完成")

        mBinding = DataBindingUtil.bind(view)
        mBinding?.run {
            this.clickListener = this@FragmentMyOrder
            includeTitle.layoutTitle.setPadding(0, StatusBarCommon.findStatusBarHeight(
                mActivity), 0, 0)
            val orderFragments = ArrayList<BaseFragment>()
            when (leadType) {
                KEY_LEAD_MY_ORDER -> {
                    includeTitle.textTitleTitle.text = "我的订单"

                    orderFragment = FragmentOrder()
                    val bundle = Bundle()
                    bundle.putInt(AGRS_KEY_TYPE, FragmentOrder.KEY_LEAD_REVIEWING)
                    orderFragment!!.setArguments(bundle)
                    orderFragments.add(orderFragment!!)

                    orderFragment = FragmentOrder()
                    val bundl = Bundle()
                    bundl.putInt(AGRS_KEY_TYPE, FragmentOrder.KEY_LEAD_REVIEWED)
                    orderFragment!!.setArguments(bundl)
                    orderFragments.add(orderFragment!!)
                }

                KEY_LEAD_PARCHASE_ORDER -> {
                    includeTitle.textTitleTitle.text = "采购订单"

                    orderFragment = FragmentOrder()
                    var bundle = Bundle()
                    bundle.putInt(AGRS_KEY_TYPE, FragmentOrder.KEY_LEAD_NO_SHIP)
                    orderFragment!!.setArguments(bundle)
                    orderFragments.add(orderFragment!!)

                    orderFragment = FragmentOrder()
                    var bundle1 = Bundle()
                    bundle1.putInt(AGRS_KEY_TYPE, FragmentOrder.KEY_LEAD_SHIPED)
                    orderFragment!!.setArguments(bundle1)
                    orderFragments.add(orderFragment!!)

                    orderFragment = FragmentOrder()
                    var bundle2 = Bundle()
                    bundle2.putInt(AGRS_KEY_TYPE, FragmentOrder.KEY_LEAD_FINISHED)
                    orderFragment!!.setArguments(bundle2)
                    orderFragments.add(orderFragment!!)

                }
            }

            // The pages live under this fragment's childFragmentManager and lifecycle, so they
            // belong to this fragment.
            viewPagerId.adapter = RMainFragmentAdapter(this@FragmentMyOrder.childFragmentManager, this@FragmentMyOrder.lifecycle, orderFragments)
            TabLayoutMediator(tabLayout, viewPagerId,
                object : TabLayoutMediator.TabConfigurationStrategy {
                    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                        tab.text = titles[position]
                    }
                }).attach()

            // "orderdetail" opens index 2, the finished tab for purchase orders. With only two
            // pages, ViewPager2 limits the index to the last page.
            if(details == "orderdetail"){
                viewPagerId.currentItem = 2
            }else{
                viewPagerId.currentItem = 0
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.go_back -> {
                // Returns to the screen below by popping the activity's back stack.
                mActivity.supportFragmentManager.popBackStack()
            }
        }
    }
}
