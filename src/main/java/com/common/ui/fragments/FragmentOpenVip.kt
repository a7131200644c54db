/*
 * Shows the membership purchase screen. The stored "role" decides the button label: 2 means
 * already a member. The view model is asked once to load membership data. One observer keeps the
 * price in total, and the other fills the benefits list. Pressing the button opens the payment
 * dialog with that price, except for role 2.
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
import com.common.ui.adapter.InterestsAdapter
import com.common.ui.dialogs.DialogMallPay
import com.common.util.StatusBarCommon
import com.common.viewmodel.InterestsViewModel
import com.dratefen.viewmodel.ViewModelProviders
import com.orhanobut.hawk.Hawk
import com.cymetor.R
import com.cymetor.databinding.FragmentOpenVipBinding

class FragmentOpenVip : BaseFragment(), View.OnClickListener {

    private var mBinding: FragmentOpenVipBinding? = null

    var role: Int? = 0

    internal var total: String? = ""

    private val mViewModel: InterestsViewModel by lazy {
        ViewModelProviders.of(this).get(InterestsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_open_vip, container, false)
        view.isClickable = true
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = DataBindingUtil.bind(view)
        // Hawk.get returns null for a missing key. A null role compares unequal to 2, so the user
        // is treated as a non-member.
        role = Hawk.get("role")
        mBinding?.apply {
            clickListener = this@FragmentOpenVip
            textTitleTitle.text = "开通会员"
            layoutTitle.setPadding(0, StatusBarCommon.findStatusBarHeight(mActivity), 0, 0)

            if (role == 2){
                openVipButton.text = "已开通会员"
            }else{
                openVipButton.text = "开通会员"
            }



            val mAdapter = InterestsAdapter()
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.adapter = mAdapter
            mViewModel.openVip()
            mViewModel.liveObservableData.observe(this@FragmentOpenVip, Observer { entity ->
                setOpenVip(entity.data)
                // Until this observer first runs, total stays "", and the payment dialog would
                // receive an empty price.
                total = entity.data?.price
            })

            mViewModel.openVipData.observe(this@FragmentOpenVip, Observer {
                mAdapter.addDataAll(it)
                mAdapter.notifyDataSetChanged()
            })
        }
    }

    override fun onClick(v: View?) {
        // A new Bundle is built on every click, but only the purchase branch uses it.
        val bundle = Bundle()
        when (v?.id) {
            R.id.go_back ->
                mActivity.supportFragmentManager.popBackStack()
            R.id.open_vip_button -> {
                // Members never see the payment dialog.
                if (role == 2)return
                bundle.apply {
                    putString("total_1", total)
                    putInt("args_keys", 3)
                }
                val className = DialogMallPay::class.java.name
                // Reflection needs DialogMallPay to have a public no-argument constructor.
                val dialog = DialogMallPay::class.java.newInstance()
                dialog.arguments = bundle //把值,传给DiaLog
                // The class name doubles as the fragment tag.
                dialog.show(mActivity.supportFragmentManager, className)
            }
        }
    }

}
