/*
 * Order confirmation screen for a single product: start() carries the product fields as intent
 * extras, and onCreate shows them, binds a quantity field and computes the total. A text watcher
 * on the quantity clamps it and writes price times quantity into both total views. One click
 * listener handles going back, stepping the quantity and submitting. Submitting passes the good
 * id, total, quantity and order type to DialogMallPay as a bundle.
 */
package com.common.ui.activitis

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.common.base.BaseActivity
import com.common.ui.dialogs.DialogMallPay
import com.common.util.StatusBarCommon
import com.cymetor.R
import com.cymetor.databinding.FragmentBuyNowBinding
import java.math.BigDecimal

class SubmitOrderActivity : BaseActivity() {

    private var mBinding: FragmentBuyNowBinding? = null


    var customer: String = ""

    companion object {

        /**
         * Price must be a decimal string and good_id an integer string, since onCreate builds a
         * BigDecimal from the price and the submit click calls toInt on the id.
         */
        fun start(
            context: Context,
            good_id: String,
            order_type: Int,
            title1: String,
            title2: String,
            desc: String,
            price: String,//销售价格
            price_unit: String,//单位
            img: String,
        ) {
            val intent =
                Intent(context, SubmitOrderActivity::class.java).putExtra("good_id", good_id)
                    .putExtra("order_type", order_type).putExtra("title1", title1)
                    .putExtra("title2", title2).putExtra("desc", desc).putExtra("price", price)
                    .putExtra("price_unit", price_unit).putExtra("img", img)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.fragment_buy_now)
        mBinding?.let { binding ->

            binding.includeTitle.textTitleTitle.text="订单"

            // Top padding equal to the status bar height keeps the title bar below the status bar.
            binding.includeTitle.layoutTitle.setPadding(
                0, StatusBarCommon.findStatusBarHeight(mActivity), 0, 0
            )
            binding.addressView.visibility = View.GONE
            binding.hide.visibility = View.GONE

            // good_id and price are read with !!, so starting this screen without them throws
            // here.
            val good_id = intent.getStringExtra("good_id")!!;
            val order_type = intent.getIntExtra("order_type", 0);
            var price = intent.getStringExtra("price")!!;
            binding.title1.text = intent.getStringExtra("title1")
            binding.name.text = intent.getStringExtra("title2")
            binding.jianjie.text = intent.getStringExtra("desc")
            var img = intent.getStringExtra("img");
            var price_unit = intent.getStringExtra("price_unit")
            // Price and unit are joined with no separator, e.g. "12.5" and "/kg" show "12.5/kg".
            binding.jine.text = price+price_unit

            val unitPrice = BigDecimal(price)

            Glide.with(binding.ivPhoto).load(img).into(binding.ivPhoto)

            // keeps the quantity within 1..100 and updates the totals
            binding.buyNum.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                // Example: with price "12.5", entering "3" gives 37.50, rounded half up to two
                // places, in both total views. Empty, non-numeric or zero text, and values above
                // 100, are replaced by "1", which fires this watcher again and recomputes the
                // totals for one unit.
                override fun afterTextChanged(mEditable: Editable?) {
                    val text: String = mEditable.toString()
                    val quantity = text.toIntOrNull()
                    if (quantity != null&&quantity != 0) {
                        if (quantity > 100) {
                            binding.buyNum.text = "1"
                        } else {
                            val total =
                                unitPrice.multiply(BigDecimal(quantity)).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                            binding.total1.text = total
                            binding.total2.text = total
                        }
                    } else {
                        binding.buyNum.text = "1"
                    }
                }
            })
            // Setting the initial quantity fires the watcher, so the totals are filled before any
            // click.
            binding.buyNum.text = "1"
            binding.clickListener = object : View.OnClickListener {
                override fun onClick(v: View?) {
                    when (v!!.id) {
                        R.id.go_back ->
                         finish()

                        R.id.submit_order -> {
                            // The watcher swaps non-numeric text for "1", so this parse sees an
                            // integer string.
                            val num = binding.buyNum.text.toString().toInt()
                            val total1 = binding.total1.text.toString();
                            Log.e("SubmitOrderActivity:::",total1)
                            // DialogMallPay receives good_id as an Int, the displayed total as a
                            // string, the quantity, the order type as a string and args_keys set
                            // to 4.
                            val bundle = Bundle()
                            bundle.putInt("good_id", good_id.toInt())
                            bundle.putString("total_1", total1)
                            bundle.putInt("byNum", num)
                            bundle.putString("order_type", order_type.toString())
                            bundle.putInt("args_keys", 4)
                            DialogMallPay().run {
                                arguments = bundle
                                val typeName = DialogMallPay::class.java.name;
                                show(this@SubmitOrderActivity.supportFragmentManager, typeName)
                            }
                            // Returning skips the quantity step below.
                            return
                        }
                        else -> {}
                    }
                    // Reached for every other click, including go_back after finish() has been
                    // called.
                    var num = binding.buyNum.text.toString().toInt(); // 购买数量
                    when (v.id) {
                        // Stepping below 1 gives "0" and above 100 gives "101"; the watcher turns
                        // both back into "1".
                        R.id.reduce_num ->
                            binding.buyNum.text = "${--num}"
                        R.id.add_num ->
                            binding.buyNum.text = "${++num}"
                        else -> {}
                    }
                }
            }
        }
    }
}
