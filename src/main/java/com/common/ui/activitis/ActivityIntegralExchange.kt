/*
 * Shows an exchange list in one of two modes, chosen by an int intent extra: mode 1 fills a
 * bank-style list titled from the "title" extra, and mode 2 fills a points list titled "积分".
 * onCreate reads the extras, binds the layout and attaches both adapters to their two recycler
 * views. It then asks the view model to search by "integral_id" and routes each emission of
 * exchangeData into the adapter for the current mode. Tapping a row in the active list opens the
 * detail screen with that entity's id, and the back button finishes.
 */
package com.common.ui.activitis

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.base.BaseActivity
import com.common.ui.adapter.BankExchangeAdapter
import com.common.ui.adapter.IntegralExchangeAdapter
import com.common.util.StatusBarCommon
import com.common.viewmodel.IntegralExchangeViewModel
import com.dratefen.viewmodel.ViewModelProviders
import com.cymetor.R
import com.cymetor.databinding.FragmentIntagralExchangeBinding

/**
 * 描述：积分兑换
 */
class ActivityIntegralExchange : BaseActivity(),View.OnClickListener{

   private var mBinding: FragmentIntagralExchangeBinding? = null
    internal var leadType:Int = 1 //列表类型
    var integralId :Int? = 0
    var title :String?=""

    private val mViewModel: IntegralExchangeViewModel by lazy {
        ViewModelProviders.of(this).get(IntegralExchangeViewModel::class.java)
    }

    companion object {

        const val KEY_LEAD_BANK_RECYCLE= 1 //bank exchange adapter type
        const val KEY_LEAD_WELFARE = 2    // integral exchange adapter type

        const val AGRS_KEY_TYPE = "args_keys"   //  ADAPTER TYPE INTENT KEY

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra gives 0, which matches neither mode, so no title, list data or row
        // clicks are set up.
        leadType = intent?.getIntExtra(AGRS_KEY_TYPE,0) ?: 0

        // Defaults to 0 when the extra is absent, so the search below still runs, with id 0.
        integralId = intent?.getIntExtra("integral_id",0)

        title = intent?.getStringExtra("title")

        mBinding = DataBindingUtil.setContentView(mActivity, R.layout.fragment_intagral_exchange)

        mBinding?.run {
            setClickListener(this@ActivityIntegralExchange)
            if (leadType==KEY_LEAD_BANK_RECYCLE){
                this.includeTitle.textTitleTitle.setText(title)

            }else if (leadType==KEY_LEAD_WELFARE){
                this.includeTitle.textTitleTitle.text = "积分"

            }

            // Top padding equals the status bar height so the title bar content sits below it.
            this.includeTitle.layoutTitle.setPadding(0,StatusBarCommon.findStatusBarHeight(mActivity),0,0)

            //兑换adapter
            val bankAdapter = BankExchangeAdapter()

            recyclerViewBank.layoutManager= LinearLayoutManager(mActivity)

            recyclerViewBank.adapter = bankAdapter

            //兑换 adapter
            val integralAdapter = IntegralExchangeAdapter()

            recyclerView.layoutManager = LinearLayoutManager(mActivity)

            recyclerView.adapter = integralAdapter

            // The search starts before the observer is registered; LiveData hands the latest value
            // to an observer when it becomes active, so an early result is not lost.
            integralId?.let {
                mViewModel.searchIntegralExchange(it)
            }

            mViewModel.exchangeData.observe(this@ActivityIntegralExchange, Observer {

                // Only the adapter for the current mode receives the list; the other recycler view
                // stays empty.
                if (leadType == KEY_LEAD_BANK_RECYCLE){
                    bankAdapter.addDataAll(it)
                    bankAdapter.notifyDataSetChanged()
                }else if (leadType == KEY_LEAD_WELFARE){
                    integralAdapter.addDataAll(it)
                    integralAdapter.notifyDataSetChanged()
                }

            })

            when(leadType){

                KEY_LEAD_BANK_RECYCLE ->{
                    bankAdapter.addOnItemClickListener { view, entity, i ->

                        CommonDetailActivity.start(this@ActivityIntegralExchange,entity.id.toString())
                    }
                }

                KEY_LEAD_WELFARE ->{
                    integralAdapter.addOnItemClickListener { view, entity, i ->

                        CommonDetailActivity.start(this@ActivityIntegralExchange,entity.id.toString())
                    }
                }

            }
        }

    }

    override fun onClick(v: View?) {

        when(v?.id){
            R.id.go_back ->{
                finish()
            }
        }
    }

}
