/*
 * Shows commodity items from SearchCommdityViewModel in a two-column grid, with paging through the
 * refresh layout. onViewCreated binds the view, feeds each comdityData emission into the adapter,
 * and starts the first load with lead(). Pull-to-refresh resets curPage and empties the adapter
 * before loading. Load-more calls lead() again, so its results are appended. Tapping an item opens
 * FragmentMallDetails with that item's id.
 */
package com.common.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.common.base.BaseFragment
import com.common.ui.adapter.CommdityAdapter
import com.common.util.ToastUtils
import com.common.viewmodel.SearchCommdityViewModel
import com.dratefen.viewmodel.ViewModelProviders
import com.cymetor.R
import com.cymetor.databinding.FragmentCommodityBinding

class FragmentCommodity : BaseFragment(), View.OnClickListener {

    val mViewModel: SearchCommdityViewModel by lazy {
        ViewModelProviders.of(this).get(SearchCommdityViewModel::class.java)
    }
    /**
     * Picks the value lead() passes to the view model; KEY_LEAD_MEETING unless the arguments say
     * otherwise.
     */
    private var leadType = KEY_LEAD_MEETING

    private var mBinding: FragmentCommodityBinding? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_commodity, container, false)
        // A clickable root consumes touches, so taps do not fall through to views underneath it in
        // the container.
        root.isClickable = true
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(mViewModel)
        // A missing arguments bundle and a missing key both fall back to KEY_LEAD_MEETING.
        leadType = arguments?.getInt(AGRS_KEY_TYPE, KEY_LEAD_MEETING)?:KEY_LEAD_MEETING
        mBinding = DataBindingUtil.bind(view)
        mBinding?.let { binding->
            binding.setClickListener(this)

            val adapter = CommdityAdapter()
            binding.recyclerView.layoutManager = GridLayoutManager(mActivity, 2)
            binding.recyclerView.adapter = adapter
            // Results are always appended, never replacing earlier pages. An empty list shows a
            // toast and adds nothing.
            mViewModel.comdityData.observe(this, Observer{
                if(it.size == 0){
                    ToastUtils.showShortToast("没有更多数据了")
                }
                adapter.addDataAll(it)
                adapter.notifyDataSetChanged()
            })

            binding.smartRefreshLayout.setOnRefreshListener {
                // Setting the page back to 0 and clearing the list makes the following lead()
                // rebuild from the first page. The size is read before the clear so the removal
                // notice covers the old items.
                mViewModel.curPage = 0
                val size = adapter.dataSize//获取集合中元素个数
                adapter.data.clear()//清空集合中的所有元素
                adapter.notifyItemRangeRemoved(0,size)//刷新适配器显示
                lead()
            }

            binding.smartRefreshLayout.setOnLoadMoreListener {
                lead()
            }

            lead()

            adapter.addOnItemClickListener{ _, entity, _ ->
                val bundle = Bundle()
                bundle.putInt("commodity_id", entity.id?:0)
                val name = FragmentMallDetails::class.java.name
                // An instance already tagged with this name is removed and then added again with
                // the new id, so only one detail fragment holds the tag.
                var fragment: Fragment? = mActivity.supportFragmentManager.findFragmentByTag(name)
                if (fragment == null) {
                    fragment = FragmentMallDetails::class.java.newInstance()
                }else{
                    mActivity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                }
                fragment?.arguments = bundle
                val transaction = mActivity.supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(R.anim.anim_in_by_right, R.anim.anim_out_by_left, R.anim.anim_in_by_left, R.anim.anim_out_by_right)

                fragment?.let {
                    // Putting the transaction on the back stack lets Back pop the detail view.
                    transaction.add(R.id.main_fragment_container, it, name).addToBackStack(name).commitAllowingStateLoss()
                }
            }
        }

    }

    fun lead(){
        if(leadType == KEY_LEAD_MEETING){
            // No load happens while the binding is null. Any type other than KEY_LEAD_MEETING,
            // KEY_LEAD_TRAINING included, passes 8.
            mBinding?.smartRefreshLayout?.let { mViewModel.searchCommdityInfo(it, 9) }

        }else{
            mBinding?.smartRefreshLayout?.let { mViewModel.searchCommdityInfo(it, 8) }
        }


    }

    override fun onClick(view: View?) {
        // No view ids are handled yet, so every click is ignored.
        when (view?.id) {

        }
    }


    companion object {

        const val KEY_LEAD_MEETING = 1
        const val KEY_LEAD_TRAINING = 2

        const val AGRS_KEY_TYPE = "args_keys"
    }

}
