/*
 * The dialog reads everything it needs from its arguments. onViewCreated picks the total to show
 * by the args_keys kind. The pay-type row opens DialogUtil's chooser and stores the chosen code in
 * payType, and the confirm button runs placeOrder. Kinds 1 and 2 go through view models whose
 * callbacks hand the pay info to pay. Kinds 3 to 5 call HttpApi_xie directly through order, which
 * passes the data on only for code 0. pay then runs PayUtils with the same payType and closes the
 * dialog once the payment succeeds.
 */
package com.common.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.common.base.BaseDialogFragment
import com.common.service.HttpApi_xie
import com.common.util.DialogUtil
import com.common.util.ToastUtils
import com.common.viewmodel.BuyLifeViewModel
import com.common.viewmodel.SearchIntegralViewModel
import com.common.viewmodel.entities.Result
import com.cymetor.R
import com.cymetor.databinding.DialogMallPayBinding
import com.cymetor.pay.PayUtils
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.dratefen.datamodel.client.RxSchedulers
import com.dratefen.viewmodel.ViewModelProviders
import com.orhanobut.hawk.Hawk
import io.reactivex.Observable

/**
 * Checkout: shows the total, lets the user choose 支付宝 or 微信支付, places the order and hands
 * the pay info the server returns to PayUtils. "args_keys" says what is bought:
 * 1 living expense (api/order/expenses), 2 mall good (api/order/buyGood), 3 VIP (buyMember),
 * 4 hotel / plane / attraction ticket (buyHJM), 5 partner (buyAgent).
 */
class DialogMallPay : BaseDialogFragment(), View.OnClickListener {

    private var mBinding: DialogMallPayBinding? = null
    /** the chosen way to pay; 0 until the user chooses */
    private var payType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen style plus mWidth set to the screen width makes
        // BaseDialogFragment.onStart stretch the window across the display, for example to 1080 px
        // on a screen 1080 px wide.
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)
        mWidth = resources.displayMetrics.widthPixels
        isHiddenTitle = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<DialogMallPayBinding>(
            inflater, R.layout.dialog_mall_pay, container, false
        )
        binding.clickListener = this
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments an empty bundle is used, so the kind reads as 0 and the total as
        // missing.
        val args = arguments ?: Bundle()
        // living expenses send their amount as "total", everything else as "total_1"
        val total = if (args.getInt(ARGS_KEY) == 1) args.getString("total") else args.getString("total_1")
        // A missing total shows only the ¥ sign.
        mBinding?.payTotal?.text = "¥" + (total ?: "")
    }

    override fun onClick(v: View?) {
        val binding = mBinding ?: return
        when (v) {
            binding.close -> dismiss()
            // Each choice replaces the one before it; the label reads 支付宝 only for PAY_TYPE_ALI
            // and 微信支付 for any other code.
            binding.payType -> DialogUtil.with(mActivity).showPayDialog { type ->
                payType = type
                binding.payType.text =
                    if (type == DialogUtil.OnPayTypeSelectCallback.PAY_TYPE_ALI) "支付宝" else "微信支付"
            }
            binding.confirmPay -> placeOrder()
        }
    }

    private fun placeOrder() {
        // No request is sent until a way to pay has been chosen.
        if (payType == 0) {
            ToastUtils.showShortToast("请选择支付方式")
            return
        }
        val args = arguments ?: Bundle()
        val token = Hawk.get<String>("token")
        val userId = Hawk.get<Int>("user_id")
        val phone = Hawk.get("uphone", "")
        // total_1 is the amount sent for kinds 2 to 5; kind 1 reads total itself in its own
        // branch.
        val total = args.getString("total_1") ?: ""
        // A kind outside 1 to 5 matches no branch, so confirming does nothing.
        when (args.getInt(ARGS_KEY)) {
            1 -> ViewModelProviders.of(this).get(BuyLifeViewModel::class.java).buyLife(
                args.getString("total") ?: "", payType.toString(),
                args.getString("order_type_expenses") ?: "", args.getString("expenses_position") ?: "",
                args.getString("expenses_usercode") ?: "", args.getString("expenses_comment") ?: "",
                args.getString("expenses_phone") ?: "", args.getString("expenses_card") ?: ""
            ) { pay(it) }
            2 -> ViewModelProviders.of(this).get(SearchIntegralViewModel::class.java).submitOrder(
                args.getInt("good_id"), args.getString("commodity_name") ?: "", total,
                args.getString("recycle_user") ?: "", args.getString("recycle_phone") ?: "",
                args.getString("recycle_area") ?: "", args.getInt("byNum"), payType, args.getString("order_type") ?: ""
            ) { pay(it) }
            3 -> order(api().buyVip(token, userId, total, phone, payType, 3))
            4 -> order(api().buyHJM(token, userId, args.getInt("good_id"), total, args.getInt("byNum"), payType,
                (args.getString("order_type") ?: "0").toInt()))
            5 -> order(api().buyAgent(token, userId, total, phone, payType, 5))
        }
    }

    private fun api() = HttpRetrofitRequest.retrofit(HttpApi_xie::class.java)

    private fun order(request: Observable<Result<PayUtils.CommonPayInfoBean>>) {
        // RxSchedulers.applySchedulers handles the thread switching. A reply with a non-zero code
        // shows its message, or the fixed failure text when msg is null.
        request.compose(RxSchedulers.applySchedulers())
            .subscribe({ result ->
                if (result.code == 0) pay(result.data)
                else ToastUtils.showShortToast(result.msg ?: "下单失败!")
            }, {
                ToastUtils.showShortToast("下单失败!")
            })
    }

    /**
     * Pays the placed order with the chosen way; the dialog closes once it is paid.
     */
    private fun pay(info: PayUtils.CommonPayInfoBean?) {
        PayUtils.pay(mActivity, payType, info) { paid ->
            if (paid) {
                ToastUtils.showShortToast("支付成功")
                // dismissAllowingStateLoss still closes the dialog if the payment result arrives
                // after the host's state has been saved, where dismiss would throw.
                dismissAllowingStateLoss()
            } else {
                ToastUtils.showShortToast("支付未完成")
            }
        }
    }

    companion object {
        private const val ARGS_KEY = "args_keys"
    }
}
