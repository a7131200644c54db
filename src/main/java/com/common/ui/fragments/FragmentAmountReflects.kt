/*
 * Shows a withdrawal form and sends one withdrawal request when the save button is pressed. The
 * balance comes from the fragment arguments, and the amount is re-parsed on every edit of the
 * amount field. The account number and name are read from their fields only when a click arrives.
 * A successful answer (code 0) runs the callback registered through onFinishCallBack and pops this
 * fragment. Any other code, or a network error, only shows a toast. The pending request is
 * disposed in onDestroy.
 */
package com.common.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.base.BaseFragment
import com.common.service.HttpApi_xie
import com.common.util.StatusBarCommon
import com.common.util.ToastUtils
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.dratefen.datamodel.client.RxSchedulers
import com.orhanobut.hawk.Hawk
import com.cymetor.R
import com.cymetor.databinding.FragmentAmountReflectsBinding
import androidx.databinding.DataBindingUtil
import io.reactivex.disposables.Disposable

class FragmentAmountReflects : BaseFragment(), View.OnClickListener {


    private var mBinding: FragmentAmountReflectsBinding? = null

    /**
     * Filled once from the arguments. Bundle.getDouble gives 0.0 when the key is absent, but this
     * stays null when there are no arguments at all.
     */
    var balan: Double? = 0.0
    /**
     * Kept in step with the amount field by the watcher below, so it always holds the field's last
     * parse.
     */
    var withdraw_jine: Double? = 0.0
    /**
     * Overwritten on every click, including the back button, before the id is checked.
     */
    var zfb_num: String? = ""
    var zfb_name: String? = ""

    // The withdrawal request, disposed with the screen so its answer can't pop another one.
    private var withdrawal: Disposable? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_amount_reflects, container, false).apply {
            // A clickable root consumes touches, so taps don't fall through to whatever lies
            // beneath this fragment.
            isClickable = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        balan = arguments?.getDouble("mine_balance")

        mBinding = DataBindingUtil.bind(view)
        mBinding?.run {
            clickListener = this@FragmentAmountReflects

            includeTitle.textTitleTitle.text = "金额提现"
            // The top padding equals the status bar height, which pushes the title bar below the
            // status bar.
            includeTitle.layoutTitle.setPadding(
                0, StatusBarCommon.findStatusBarHeight(mActivity), 0, 0
            )

            //设置余额
            balance.text = "$balan 元"


            inputJine.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {

                    // Non-numeric or empty text gives null, which the request later sends as 0.0.
                    // For example, "12.5" becomes 12.5 and "" becomes null.
                    withdraw_jine = s.toString().toDoubleOrNull()


                }

            })


        }
    }

    /**
     * No-op until onFinishCallBack replaces it; it runs only after a successful withdrawal.
     */
    private var callBack1: (() -> Unit) = {}
    fun onFinishCallBack(callBack: (() -> Unit) = {}) {
        callBack1 = callBack
    }

    override fun onClick(v: View?) {

        var id: Int? = v?.id

        zfb_num = mBinding?.inputZfbNumber?.text.toString()
        zfb_name = mBinding?.inputZfbName?.text.toString()

        when (id) {

            R.id.go_back -> {

                mActivity.supportFragmentManager.popBackStack()

            }

            R.id.button_save -> {


                // Each press starts a new request and overwrites this reference, so only the
                // latest one is disposed in onDestroy. The token and user id are read from Hawk at
                // click time.
                withdrawal = HttpRetrofitRequest
                    .retrofit(HttpApi_xie::class.java)
                    .go_withdraw(
                        Hawk.get<String>("token"),
                        withdraw_jine ?: 0.0,
                        Hawk.get<Number>("user_id").toInt(),
                        zfb_num ?: "",
                        zfb_name ?: "",
                        1
                    )
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe({

                        Log.d("FragmentAmountReflects", "${it.msg}")
                        when (it.code) {

                            // Only code 0 counts as success. Any other code shows the server's
                            // message as is.
                            0 -> {
                                ToastUtils.showShortToast("提现成功!")
                                callBack1.invoke()
                                // The callback runs before the pop, so the caller is notified
                                // while this fragment is still on the stack.
                                mActivity.supportFragmentManager.popBackStack()
                            }
                            else -> {
                                ToastUtils.showShortToast(it.msg)
                            }
                        }
                    }, {
                        Log.d("FragmentAmountReflects", "${it.message}")
                        ToastUtils.showShortToast("提现失败!")
                    })
            }
        }
    }

    override fun onDestroy() {
        withdrawal?.dispose()
        super.onDestroy()
    }
}
