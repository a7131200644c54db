/*
 * Feeds a ViewPager2 from a prepared list of BaseFragment instances: both the page count and the
 * fragment at each page position come from mutableList.
 */
package com.common.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.common.base.BaseFragment

class RMainFragmentAdapter(fragment: FragmentManager,lifecycle: Lifecycle,mutableList: MutableList<BaseFragment>): FragmentStateAdapter(fragment,lifecycle) {
    /**
     * Reassigning the list changes the pages only once the adapter is notified.
     */
    var mutableList = mutableList
    override fun getItemCount(): Int {
        return mutableList.size
    }

    override fun createFragment(position: Int): Fragment {
        return mutableList.get(position)
    }
}
