/*
 * Shows an order form for one product and collects a quantity and contact details. The product's
 * name, price, summary, image URL, type and id come from the fragment arguments. The contact
 * fields are prefilled from Hawk storage. The plus and minus buttons change the quantity and shift
 * the displayed total by one unit price, using the total1 text as the running value. A valid
 * submit saves the contact details back to Hawk and opens DialogMallPay with the order in its
 * arguments.
 */
package com.common.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.common.base.BaseDialogFragment
import com.common.base.BaseFragment
import com.common.ui.dialogs.DialogMallPay
import com.common.util.RegexConstant
import com.common.util.StatusBarCommon
import com.common.util.ToastUtils
import com.orhanobut.hawk.Hawk
import com.cymetor.R
import com.cymetor.databinding.FragmentBuyNowBinding

class FragmentBuyNow : BaseFragment(), View.OnClickListener {
    private var mBinding: FragmentBuyNowBinding? = null
    var commodity_name: String? = ""
    var price: Double? = 0.0
    var summary: String? = ""
    var img_url: String? = ""
    /**
     * Quantity starts at 1, matching the initial total of one unit price.
     */
    var byNum:Int?=1
    /**
     * Refreshed from the total1 text at the start of every click and never kept separately.
     */
    var total_1:Double?=0.0
    var good_id:Int?=0
    var order_type:String?=""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_buy_now, container, false)
        view.isClickable = true
        return view
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments every field becomes null. If the bundle lacks a key, getDouble and
        // getInt give 0.0 and 0, and getString gives null.
        commodity_name = arguments?.getString("commodity_name")
        price = arguments?.getDouble("price")
        summary = arguments?.getString("summary")
        img_url = arguments?.getString("img_url")
        order_type = arguments?.getString("type")
        good_id = arguments?.getInt("good_id")
        mBinding = DataBindingUtil.bind(view)
        mBinding?.let {binding->
            binding.clickListener = this
            binding.includeTitle.textTitleTitle.text = "订单"
            binding.includeTitle.layoutTitle.setPadding(0, StatusBarCommon.findStatusBarHeight(mActivity), 0, 0)
            context?.let {
                Glide.with(it).load(img_url).into(binding.ivPhoto)
            }
            binding.name.text = commodity_name
            binding.jianjie.text = summary
            binding.jine.text = price.toString()
            binding.total1.text = price.toString()
            binding.total2.text = price.toString()
            // These keys are the ones written on a successful submit, so a later order starts with
            // the last contact details used.
            binding.inputName.setText(Hawk.get<CharSequence>("user_name"))
            binding.inputTelPhone.setText(Hawk.get<CharSequence>("uphone"))
            binding.inputAddress.setText(Hawk.get<CharSequence>("user_address"))
        }
        mBinding?.buyNum?.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?)  {
                // Only byNum follows typed edits; the total texts change only through the plus and
                // minus buttons.
                byNum = s.toString().toInt()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }
    override fun onClick(v: View?) {
        val bundle = Bundle()
        // The displayed total is parsed on every click, including go_back, so whatever total1
        // shows is the running total.
        total_1 = mBinding?.total1?.text.toString().toDouble()
        val name = mBinding?.inputName?.text.toString()
        val phone = mBinding?.inputTelPhone?.text.toString()
        val address = mBinding?.inputAddress?.text.toString()
        when(v?.id){
            R.id.go_back->{
                mActivity.supportFragmentManager.popBackStack()
            }
            R.id.reduce_num->{
                // Quantity never drops below 1: at 1 this branch leaves the quantity and totals
                // unchanged but still rewrites the two quantity texts.
                if ((byNum ?: 0) > 1) {
                    byNum = byNum?.minus(1)
                    view!!.findViewById<TextView>(R.id.total1).text = (total_1!! - price!!).toString()
                    view!!.findViewById<TextView>(R.id.total2).text = (total_1!! - price!!).toString()
                }
                // Setting buyNum's text also fires afterTextChanged, which stores the same value
                // back into byNum.
                byNum?.let { mBinding?.buyNum?.text = it.toString() }
                byNum?.let { mBinding?.comNum?.text = it.toString() }
            }
            R.id.add_num->{
                byNum = byNum?.plus(1)
                byNum?.let { mBinding?.buyNum?.text = it.toString() }
                byNum?.let { mBinding?.comNum?.text = it.toString() }
                // Example: with a price of 12.5 and total1 showing 25.0, adding gives quantity 3
                // and 37.5 in both total views.
                view!!.findViewById<TextView>(R.id.total1).text = (total_1!! + price!!).toString()
                view!!.findViewById<TextView>(R.id.total2).text = (total_1!! + price!!).toString()
            }
            R.id.submit_order->{
                // The phone format is checked only after all three fields are non-empty, and the
                // values are stored only when both checks pass.
                if (name.isNotEmpty() && phone.isNotEmpty() && address.isNotEmpty()) {
                    if (RegexConstant.REGEX_PHONE.matches(phone)) {
                        Hawk.put("user_name", name)
                        Hawk.put("uphone", phone)
                        Hawk.put("user_address", address)
                        // A null id or quantity is sent as 0, and total_1 is the total that was
                        // parsed at the start of this click.
                        bundle.putInt("good_id",good_id ?: 0)
                        bundle.putString("total_1",total_1.toString())
                        bundle.putString("recycle_user",name)
                        bundle.putString("recycle_phone",phone)
                        bundle.putString("recycle_area",address)
                        bundle.putInt("byNum",byNum ?: 0)
                        bundle.putString("order_type",order_type)
                        bundle.putString("commodity_name",commodity_name)
                        bundle.putInt("args_keys", 2)
                        val tag = DialogMallPay::class.java.name
                        // The dialog is created through its no-argument constructor and shown with
                        // its class name as the fragment tag.
                        val dialog: BaseDialogFragment = DialogMallPay::class.java.newInstance()
                        dialog.arguments = bundle
                        dialog.show(mActivity.supportFragmentManager, tag)
                    }else{
                        Toast.makeText(mActivity,"请正确输入手机号",Toast.LENGTH_SHORT).show()
                    }
                } else {
                    ToastUtils.showShortToast("请将信息填写完整!")
                }
            }
        }
    }
}
