/*
 * Builds a mall screen with two tabs, each a FragmentCommodity told apart by "args_keys" 1 or 2
 * and paged in a ViewPager2. Category names arrive through the mallType LiveData after searchMall
 * starts the request. The observer turns the first two names into tab titles and attaches a
 * TabLayoutMediator that links the tabs to the pager.
 */
package com.common.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.common.base.BaseFragment
import com.common.ui.adapter.RMainFragmentAdapter
import com.common.util.StatusBarCommon
import com.common.viewmodel.MallViewModel
import com.dratefen.viewmodel.ViewModelProviders
import com.google.android.material.tabs.TabLayoutMediator
import com.cymetor.R
import com.cymetor.databinding.FragmentMallBinding

class FragmentMall : BaseFragment(), View.OnClickListener {

    private val mViewModel by lazy {
        ViewModelProviders.of(this).get(MallViewModel::class.java)
    }
    /**
     * Reused for both pages, so after setup it refers only to the second instance.
     */
    private lateinit var fragmentCommodity: FragmentCommodity


    private lateinit var mBinding: FragmentMallBinding

    var type1: String? = ""
    var type2: String? = ""
    var titles: Array<String>? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_mall, container, false)
        view.isClickable = true
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(mViewModel)
        mBinding = DataBindingUtil.bind<FragmentMallBinding>(view) ?: return
        mBinding.clickListener = this
        (mBinding.title.parent as ViewGroup).setPadding(0, StatusBarCommon.findStatusBarHeight(mActivity), 0, 0)
        // Started before the observer is added; LiveData still hands the latest value to the new
        // observer, so an early answer is not lost.
        mViewModel.searchMall()
        val list = ArrayList<BaseFragment>()
        fragmentCommodity = FragmentCommodity()
        var bundle1 = Bundle()
        bundle1.putInt("args_keys", 1)
        fragmentCommodity.arguments = bundle1
        list.add(fragmentCommodity)
        // A fresh instance is needed, because one fragment cannot back two pages.
        fragmentCommodity = FragmentCommodity()
        var bundle2 = Bundle()
        bundle2.putInt("args_keys", 2)
        fragmentCommodity.arguments = bundle2
        list.add(fragmentCommodity)
        val adapter = RMainFragmentAdapter(childFragmentManager, lifecycle, list)
        mBinding.viewPager2.adapter = adapter
        mViewModel.mallType.observe(viewLifecycleOwner, Observer {
            // Needs at least two entries; a shorter list throws here.
            type1 = it.get(0).type
            type2 = it.get(1).type
            // A null type becomes an empty tab title.
            titles = arrayOf<String>(type1 ?: "", type2 ?: "")
            TabLayoutMediator(mBinding.tabLayout,mBinding.viewPager2, TabLayoutMediator.TabConfigurationStrategy { tab, position -> tab.text=titles?.get(position) }).attach()
        })
        mBinding.viewPager2.setCurrentItem(0)
    }

    override fun onClick(v: View?) {

    }


}
