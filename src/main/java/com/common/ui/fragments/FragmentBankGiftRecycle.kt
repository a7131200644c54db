/*
 * Lists recyclable items of one of two kinds: bank gifts or coupons. The kind is chosen by an
 * integer argument under AGRS_KEY_TYPE. That kind decides the title, the adapter's constructor
 * value, which view-model query is started, and which activity type an item tap opens. Results
 * arrive through the view model's integralData and are appended to the adapter. Any argument value
 * other than 1 or 2 gets no title, no query and no tap action.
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
import com.common.ui.activitis.CommonRecycleActivity
import com.common.ui.adapter.BankRecycleAdapter
import com.common.util.StatusBarCommon
import com.common.viewmodel.SearchIntegralViewModel
import com.common.viewmodel.entities.CommonRecycleParam
import com.common.viewmodel.entities.IntegraListEntity
import com.dratefen.viewmodel.ViewModelProviders
import com.cymetor.R
import com.cymetor.databinding.FragmentIntagralExchangeBinding

class FragmentBankGiftRecycle : BaseFragment(), View.OnClickListener {

    companion object {
        /**
         * Values expected under AGRS_KEY_TYPE; the callers of this fragment must pass one of them.
         */
        const val KEY_LEAD_BANK_GIFT = 1
        const val KEY_LEAD_COUPON = 2
        const val AGRS_KEY_TYPE = "args_keys"
    }

    private var mBinding: FragmentIntagralExchangeBinding? = null

    //leadtype = 1 : 银行礼品回收  leadtype = 2 : 卡券回收
    private var leadType = KEY_LEAD_BANK_GIFT


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_intagral_exchange, container, false).apply {
            // A clickable root consumes touches, so taps don't reach views under this fragment.
            isClickable = true
        }


    /**
     * Replaced in onViewCreated according to the kind, before it is attached to the list. The
     * initial instance is only used when the kind matches neither constant.
     */
    var mAdapter: BankRecycleAdapter = BankRecycleAdapter(0)
    /**
     * Created on first access, which is the lifecycle registration in onViewCreated.
     */
    private val mViewModel by lazy { ViewModelProviders.of(this).get(SearchIntegralViewModel::class.java) }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Missing arguments give 0, and so does a missing key through getInt. That matches neither
        // constant, so every kind branch below is skipped.
        leadType = arguments?.getInt(AGRS_KEY_TYPE) ?: 0
        // Registered so the view model receives this fragment's lifecycle events.
        lifecycle.addObserver(mViewModel)

        mBinding = DataBindingUtil.bind(view)
        mBinding?.run {
            clickListener = this@FragmentBankGiftRecycle

            includeTitle.layoutTitle.setPadding(
                0,
                StatusBarCommon.findStatusBarHeight(mActivity),
                0,
                0
            )

            if (leadType == KEY_LEAD_BANK_GIFT) {
                includeTitle.textTitleTitle.text = "银行礼品回收"
                // The bank kind gets constructor value 1 and the coupon kind gets 0, the reverse
                // of the leadType numbering.
                mAdapter = BankRecycleAdapter(1)
            } else if (leadType == KEY_LEAD_COUPON) {
                includeTitle.textTitleTitle.text = "卡券回收"
                mAdapter = BankRecycleAdapter(0)
            }

            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.adapter = mAdapter

            if (leadType == KEY_LEAD_BANK_GIFT) {
                // Which query runs depends on the kind; both are expected to deliver into
                // integralData, which is observed below.
                mViewModel.searchIntegralList("1")
            } else if (leadType == KEY_LEAD_COUPON) {
                mViewModel.searchKaQuanList()
            }

            mViewModel.integralData.observe(this@FragmentBankGiftRecycle, Observer {
                // Each emission is appended rather than replacing the data, and then the whole
                // list is redrawn.
                mAdapter.addDataAll(it)
                mAdapter.notifyDataSetChanged()
            })

            mAdapter.addOnItemClickListener { _: View, entity: IntegraListEntity, _: Int ->
                if (leadType == KEY_LEAD_BANK_GIFT) {
                    // Opens the detail screen with the item's title and id, using 0 when the id is
                    // null.
                    CommonRecycleActivity.start(
                        context!!,
                        CommonRecycleParam(
                            entity.title,
                            CommonRecycleActivity.TYPE_BANK
                        ),
                        entity.id ?: 0
                    )
                } else if (leadType == KEY_LEAD_COUPON) {
                    // The coupon path passes its type a second time as an extra argument.
                    CommonRecycleActivity.start(
                        context!!,
                        CommonRecycleParam(
                            entity.title,
                            CommonRecycleActivity.TYPE_COUPON
                        ),
                        entity.id ?: 0,
                        CommonRecycleActivity.TYPE_COUPON
                    )
                }
            }

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.go_back -> {
                mActivity.supportFragmentManager.popBackStack()
            }

        }
    }

}
