/*
 * Shows a payment form whose visible fields depend on the "living_id" argument, loads price
 * amounts into a three-column grid, and on the finish button checks the fields that id requires
 * before passing them to a DialogMallPay in a Bundle. onViewCreated binds the view, stores
 * livingId, sets which fields show, wires the adapter and calls searchPrice. onClick then sends
 * each tap by view id. onClick reads mBinding and livingId, which only onViewCreated sets.
 */
package com.common.ui.fragments

import android.util.Log
import androidx.databinding.DataBindingUtil
import com.common.base.BaseFragment
import com.common.ui.adapter.LivingPriceAdapter
import com.cymetor.R
import com.cymetor.databinding.FragmentExpensesMessageBinding

class FragmentExpenseMessage : BaseFragment(), android.view.View.OnClickListener{
    /**
     * Null until onViewCreated binds the inflated view, so every access uses safe calls.
     */
    private var mBinding:FragmentExpensesMessageBinding?=null
    /**
     * Its value chooses both which rows onViewCreated shows and which fields the finish button
     * requires.
     */
    var livingId:String?=""
    /**
     * searchPrice fills it, and tapping an item copies that entry into jine.
     */
    var mAdapter: LivingPriceAdapter = LivingPriceAdapter()
    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View? {
        val view =  inflater.inflate(R.layout.fragment_expenses_message,container,false)
        // A clickable root takes touches on empty areas itself, so they don't reach views beneath
        // this fragment.
        view.isClickable=true
        return view
    }

    @android.annotation.SuppressLint("SetTextI18n")
    override fun onViewCreated(
        view: android.view.View,
        savedInstanceState: android.os.Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches the generated binding to the view inflated in onCreateView.
        mBinding=DataBindingUtil.bind(view)
        livingId=arguments?.getString("living_id")
        mBinding?.let {
            it.clickListener=this
            it.includeTitle.textTitleTitle.text="缴费信息"
            // Top padding equal to the status bar height keeps the title bar below the status bar.
            it.includeTitle.layoutTitle.setPadding(0, com.common.util.StatusBarCommon.findStatusBarHeight(mActivity),0,0)
            // For "3" the user number row is swapped for pay; for "5" province and user number are
            // hidden and tel is shown. Any other id keeps the layout's own visibility.
            if(livingId=="3"){
                it.userNum.visibility=android.view.View.GONE
                it.pay.visibility=android.view.View.VISIBLE
            }else if (livingId=="5"){
                it.selectProvince.visibility=android.view.View.GONE
                it.userNum.visibility=android.view.View.GONE
                it.tel.visibility=android.view.View.VISIBLE
            }
            it.recyclerView.layoutManager= androidx.recyclerview.widget.GridLayoutManager(mActivity,3)
            it.recyclerView.adapter=mAdapter
            // A null livingId is sent as an empty string.
            searchPrice(livingId?:"")
            mAdapter.addOnItemClickListener { itemView, entity, position ->
                it.jine?.setText(entity)
            }
        }
    }

    /**
     * Builds an HttpApi_xie client and queries prices with the token stored in Hawk under "token".
     * When code is 0 the data goes to the adapter and the grid refreshes; other codes do nothing.
     * A failed request logs the message and shows a toast.
     */
    @android.annotation.SuppressLint("CheckResult")
    fun searchPrice(living_id:String){
        val api_xie = com.dratefen.datamodel.client.HttpRetrofitRequest.retrofit(com.common.service.HttpApi_xie::class.java)
        api_xie.searchLivingPrice(com.orhanobut.hawk.Hawk.get("token"),living_id)
            .compose(com.dratefen.datamodel.client.RxSchedulers.applySchedulers())
            .subscribe ({
                if (it.code==0){
                    // When data is null the adapter gets nothing, but the grid is still refreshed.
                    it.data?.let {
                        mAdapter.addDataAll(it)
                    }
                    mAdapter.notifyDataSetChanged()
                }

            },{
                Log.e("查询生活缴费金额",it.message.toString())
                com.common.util.ToastUtils.showShortToast("查询失败!")
            })
    }

    override fun onClick(v: android.view.View?) {
        // A fresh Bundle is built on each click; only the finish branch fills it.
        val bundle = android.os.Bundle()
        when(v?.id){
            R.id.go_back->{
                mActivity.supportFragmentManager.popBackStack()
            }
            R.id.select_province->{
                // Writes the first selected bean, formatted with %s, into textProvince.
                val callBack=object :com.common.util.DialogUtil.OnCitySelectCallback{
                    override fun OnSelect(
                        beans: Array<out com.common.util.DialogUtil.CityBean<*>>?,
                        isExit: Boolean
                    ) {
                        mBinding?.let {
                            it.textProvince?.text= String.format("%s",beans?.get(0))
                        }
                    }

                }
                com.common.util.DialogUtil.with(context).showCityPicker(callBack)
            }
            R.id.select_1->{
                mBinding?.let {
                    // Fills jine with "50" directly, the same way a grid item tap does.
                    it.jine?.setText("50")
                }
            }
            R.id.button_finish->{
                // All fields are read and put into the bundle whatever the id; the when below only
                // decides which of them must be non-empty.
                val jine=mBinding?.jine?.text.toString()
                val pro = mBinding?.textProvince?.text.toString()
                val kan = mBinding?.kaN?.text.toString()
                val ka= mBinding?.ka?.text.toString()
                val tel = mBinding?.inputTelPhone?.text.toString()
                val payCard = mBinding?.payNum?.text.toString()


                bundle.putString("livingId",livingId)
                bundle.putString("total",jine)
                // livingId goes in twice, under "livingId" and "order_type_expenses".
                bundle.putString("order_type_expenses",livingId)
                bundle.putString("expenses_position",pro)
                bundle.putString("expenses_usercode",kan)
                bundle.putString("expenses_comment",ka)
                bundle.putString("expenses_phone",tel)
                bundle.putString("expenses_card",payCard)
                bundle.putInt("args_keys",1)

                // Each id has its own required fields. An id outside "1" to "5", or a null one,
                // matches no branch, so nothing happens.
                when(livingId){
                    "1","2","4"->{
                        if(pro.isNotEmpty()&&kan.isNotEmpty()&&jine.isNotEmpty()){
                            // Needs exactly 10 characters: a 9-character kan shows a toast and
                            // returns before the dialog opens.
                            if(kan.length!=10) {
                                com.common.util.ToastUtils.showShortToast("用户编号必须为10位数")
                                return
                            }
                            // The class name is used as the fragment tag when the dialog is shown.
                            val fname=com.common.ui.dialogs.DialogMallPay::class.java.name
                            // newInstance needs a public no-argument constructor on DialogMallPay.
                            val fragment = com.common.ui.dialogs.DialogMallPay::class.java.newInstance()

                            fragment.arguments=bundle
                            fragment.show(mActivity.supportFragmentManager,fname)
                        }else{
                            com.common.util.ToastUtils.showShortToast("请将缴费信息填写完整!")
                        }
                    }
                    "3"->{
                        // For "3", payCard takes the place of kan, and no length check applies.
                        if(pro.isNotEmpty()&&payCard.isNotEmpty()&&jine.isNotEmpty()){
                            val fname=com.common.ui.dialogs.DialogMallPay::class.java.name
                            val fragment = com.common.ui.dialogs.DialogMallPay::class.java.newInstance()

                            fragment.arguments=bundle
                            fragment.show(mActivity.supportFragmentManager,fname)
                        }else{
                            com.common.util.ToastUtils.showShortToast("请将缴费信息填写完整!")
                        }
                    }
                    "5"->{
                        // For "5", only tel and jine are required, matching the rows onViewCreated
                        // shows for this id.
                        if(tel.isNotEmpty()&&jine.isNotEmpty()){
                            val fname= com.common.ui.dialogs.DialogMallPay::class.java.name
                            val fragment = com.common.ui.dialogs.DialogMallPay::class.java.newInstance()

                            fragment.arguments=bundle
                            fragment.show(mActivity.supportFragmentManager,fname)
                        }else{
                            com.common.util.ToastUtils.showShortToast("请将缴费信息填写完整!")
                        }
                    }
                }
            }
        }
    }

}
