/*
 * Shows a points list: it binds the layout, fetches the list through SearchIntegralViewModel and
 * shows it with IntegralAdapter in a vertical RecyclerView. The view model is added as a lifecycle
 * observer before its data is requested. Each list emitted by integralData is handed to the
 * adapter. Tapping an item opens ActivityIntegralExchange with the item's id.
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
import com.common.ui.activitis.ActivityIntegralExchange
import com.common.ui.adapter.IntegralAdapter
import com.common.util.StatusBarCommon
import com.common.viewmodel.SearchIntegralViewModel
import com.common.viewmodel.entities.IntegraListEntity
import com.dratefen.viewmodel.ViewModelProviders
import com.cymetor.R
import com.cymetor.databinding.FragmentIntegralBinding

class FragmentIntegral : BaseFragment(), View.OnClickListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_integral, container, false)
        // A clickable root takes the taps itself, so they don't pass through to views stacked
        // beneath this fragment.
        view.isClickable = true
        return view
    }

    private var mBinding: FragmentIntegralBinding? = null

    private val mViewModel: SearchIntegralViewModel by lazy {
        ViewModelProviders.of(this)
                .get(SearchIntegralViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(mViewModel)
        mBinding = DataBindingUtil.bind(view)
        mBinding?.let { binding ->
            binding.clickListener = this
            // The padding goes on the title's parent, so the whole header sits below the status
            // bar.
            val content = binding.title.parent as ViewGroup
            //设置状态栏
            content.setPadding(0, StatusBarCommon.findStatusBarHeight(mActivity), 0, 0)
            //适配器
            val mAdapter = IntegralAdapter()
            binding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
            binding.recyclerView.adapter = mAdapter
            //请求接口数据
            mViewModel.searchIntegralList("2")
            //绑定数据
            mViewModel.integralData.observe(this, object : Observer<List<IntegraListEntity>> {
                override fun onChanged(integralList: List<IntegraListEntity>) {
                    mAdapter.addDataAll(integralList)
                    // notifyDataSetChanged rebinds every row after each emission.
                    mAdapter.notifyDataSetChanged()
                }
            })
            //点击事件
            mAdapter.addOnItemClickListener { v, entity, position ->
                val bundle = Bundle()
                // If the entity's id is null, integral_id is left out of the bundle entirely.
                entity.id?.let { bundle.putInt("integral_id", it) }
                bundle.putInt("args_keys", ActivityIntegralExchange.KEY_LEAD_WELFARE)
                startActivity<ActivityIntegralExchange>(bundle)
            }

        }
    }

    override fun onClick(v: View?) {

    }

}
