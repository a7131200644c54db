/*
 * Shows the become-a-partner page: a list of perks, the price, and a button whose label and action
 * depend on the stored agent_role. The role is read from Hawk when the view is created. A value of
 * 3 labels the button as already a partner and makes taps do nothing. Any other value opens
 * DialogMallPay with the latest price. Two LiveData streams feed the page: one sets the bound
 * partner data and the price, and the other adds perks to the list adapter.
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
import com.cymetor.databinding.FragmentToBePartnerBinding

class FragmentToBePartner : BaseFragment(), View.OnClickListener {

    private var mBinding: FragmentToBePartnerBinding? = null
    /**
     * Holds the latest price for the payment dialog; it stays empty until data arrives and becomes
     * null if an emission has no data.
     */
    private var total: String? = ""
    /**
     * Overwritten from Hawk in onViewCreated, where it is null if nothing is stored under the key.
     */
    var agent_role: Int? = 0
    private val mViewModel: InterestsViewModel by lazy {
        ViewModelProviders.of(this).get(InterestsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_to_be_partner, container, false)

        view.isClickable = true
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = DataBindingUtil.bind(view)
        agent_role = Hawk.get("agent_role")

        mBinding?.apply {
            clickListener = this@FragmentToBePartner
            textTitleTitle.text = "成为合伙人"
            layoutTitle.setPadding(0, StatusBarCommon.findStatusBarHeight(mActivity), 0, 0)

            // Only a role of 3 gets the already-partner label; null or any other value gets the
            // join label.
            if (agent_role != null && agent_role == 3) {
                toBePartner.text = "已成为合伙人"
            } else {
                toBePartner.text = "成为合伙人"
            }
            val mAdapter = InterestsAdapter()
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.adapter = mAdapter

            mViewModel.toBePartner()
            mViewModel.liveObservableData.observe(viewLifecycleOwner, Observer {
                // Assigning the binding variable lets the layout show the partner fields through
                // data binding.
                partner = it.data
                total = it.data?.price
            })
            mViewModel.openVipData.observe(viewLifecycleOwner, Observer {
                // Each emission is passed to addDataAll, and then the whole list is redrawn.
                mAdapter.addDataAll(it)
                mAdapter.notifyDataSetChanged()

            })

        }

    }

    override fun onClick(v: View?) {
        // A fresh bundle is built on every click, so dialog arguments never carry over between
        // taps.
        val bundle = Bundle()
        when (v?.id) {

            R.id.go_back -> {
                mActivity.supportFragmentManager.popBackStack()
            }

            R.id.to_be_partner -> {
                // Existing partners (role 3) get no action on this button.
                if (agent_role != null && agent_role == 3) {
                } else {
                    bundle.putString("total_1", total)
                    bundle.putInt("args_keys", 5)
                    val tag = DialogMallPay::class.java.name
                    // Reflection creates the dialog, which requires DialogMallPay to have a public
                    // no-argument constructor; the class name also serves as the fragment tag.
                    val instanceDialog = DialogMallPay::class.java.newInstance()
                    instanceDialog.arguments = bundle
                    instanceDialog.show(mActivity.supportFragmentManager, tag)

                }
            }
        }
    }

}
