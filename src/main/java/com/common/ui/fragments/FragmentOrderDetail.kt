/*
 * Shows the details of one order and lets the user confirm receipt or copy its tracking number.
 * The order id and type come from the fragment arguments; the id is passed to the view model, and
 * each value its orderData publishes is bound into the layout along with the product image. Clicks
 * are routed through the binding to onClick. Confirming receipt sends the stored token and order
 * id to the server. On result code 0 it runs the callback last set through onFinishCallBack and
 * then closes the fragment, so a caller must register that callback before the user confirms.
 */
package com.common.ui.fragments

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.common.base.BaseFragment
import com.common.extension.finishKtFragment
import com.common.service.HttpApi_xie
import com.common.util.StatusBarCommon
import com.common.util.ToastUtils
import com.common.viewmodel.OrderDetailViewModel
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.dratefen.datamodel.client.RxSchedulers
import com.dratefen.viewmodel.ViewModelProviders
import com.orhanobut.hawk.Hawk
import com.cymetor.R
import com.cymetor.databinding.FragmentOrderDetailBinding

class FragmentOrderDetail : BaseFragment(), View.OnClickListener {

    private var mBinding : FragmentOrderDetailBinding? = null
    /**
     * Created lazily, so the view model is first obtained in onViewCreated when the load is
     * started.
     */
    private val mViewModel :OrderDetailViewModel by lazy { ViewModelProviders.of(this).get(OrderDetailViewModel::class.java) }
    var order_id :Int? =0
    var otype:String?=""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_order_detail, container, false).apply { isClickable = true  }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Yields null when there are no arguments and 0 when the key is missing, and both reach
        // the server as 0 through the later ?: 0 fallbacks.
        order_id = arguments?.getInt("order_id")
        otype =  arguments?.getString("ob_type")
        mBinding = DataBindingUtil.bind(view)
        mBinding?.apply { 
            clickListener = this@FragmentOrderDetail
            includeTitle.textTitleTitle.text = "订单详情"
            includeTitle.layoutTitle.setPadding(0, StatusBarCommon.findStatusBarHeight(mActivity) , 0, 0)
            obType.text =otype
            // The load is requested before the observer is attached, and the result is still
            // delivered because the observer receives the latest value once it is registered.
            mViewModel.searchOrderDetails(order_id ?: 0)
            mViewModel.orderData.observe(this@FragmentOrderDetail, Observer { 
                setOrder(it)
                // The image URL is read null-safely from the order's good, and no image request is
                // made once the fragment has no context.
                context?.run{Glide.with(this).load(it.good?.img).into(ivPhoto)}
            })
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.go_back -> finishKtFragment()
            R.id.confirm_receipt ->{
                confirmReceipt()
            }
            R.id.copy_button ->{
                val mClipboardManager =  (context?.getSystemService(Context.CLIPBOARD_SERVICE)) as ClipboardManager
                // Copies whatever tracking number text the layout is currently showing, not a
                // value kept in this class.
                mClipboardManager.setText(mBinding?.kuaidiNum?.text.toString())
                ToastUtils.showShortToast("复制成功")
            }
        }
    }
    /**
     * Starts as a no-op, so confirming receipt still closes the fragment when no caller has
     * registered a callback.
     */
    private var callBack1: () -> Unit = {}
    fun onFinishCallBack(callBack: () -> Unit = {}) {
        this.callBack1 = callBack
    }

    @SuppressLint("CheckResult")
    fun confirmReceipt(){
        // The server message is shown for every response, but only code 0 runs the callback and
        // then closes the fragment; other codes leave the screen open.
        HttpRetrofitRequest.retrofit(HttpApi_xie::class.java)
            .confirmReceipt(Hawk.get<String>("token"), order_id ?: 0)
            .compose(RxSchedulers.applySchedulers())
            .subscribe({
                ToastUtils.showShortToast(it.getMsg())
                when (it.getCode()) {
                    0 -> { callBack1(); finishKtFragment() }
                }
            }, {
                // Network or parsing failures only log and show a generic failure toast, and the
                // fragment stays open.
                Log.e("确认收货",it.message.toString())
                ToastUtils.showShortToast("确认收货失败!")
            })
    }
}
