/*
 * Builds the customer-service screen in code rather than from a layout. The account that open
 * packs into the intent is read back in onCreate and shown in a text row. One button puts the
 * account on the clipboard and confirms with a toast, and another closes the screen.
 */
package com.common.ui.activitis

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.common.base.BaseActivity
import com.common.util.StatusBarCommon
import com.common.util.ToastUtils

/**
 * Customer service: shows the customer-service account ("customer" of the item or the user) and
 * copies it to the clipboard.
 */
class KeFuActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra shows an empty account, and the copy button then copies an empty string.
        val customer = intent.getStringExtra(EXTRA_CUSTOMER) ?: ""
        val density = resources.displayMetrics.density
        // This is 16 dp in px, for example 48 at density 3.0; it pads the account row and all four
        // screen edges.
        val padding = (16 * density).toInt()

        val title = TextView(mActivity).apply {
            text = "联系客服"
            textSize = 18f
            gravity = Gravity.CENTER
        }
        val account = TextView(mActivity).apply {
            text = "客服账号：$customer"
            textSize = 16f
            setPadding(0, padding, 0, padding)
        }
        val copy = Button(mActivity).apply {
            text = "复制客服账号"
            setOnClickListener {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label is "customer"; the copied text is only the account, without the
                // label shown before it.
                clipboard.setPrimaryClip(ClipData.newPlainText("customer", customer))
                ToastUtils.showShortToast("已复制客服账号")
            }
        }
        val back = Button(mActivity).apply {
            text = "返回"
            setOnClickListener { finish() }
        }
        setContentView(LinearLayout(mActivity).apply {
            orientation = LinearLayout.VERTICAL
            // The top padding adds the status bar height so that the title stays below the status
            // bar.
            setPadding(padding, StatusBarCommon.findStatusBarHeight(mActivity) + padding, padding, padding)
            addView(title)
            addView(account)
            addView(copy)
            addView(back)
        })
    }

    companion object {
        private const val EXTRA_CUSTOMER = "customer"

        /**
         * Opens the customer-service screen for the given account; does nothing without a context.
         */
        fun open(context: Context?, customer: String?) {
            context ?: return
            context.startActivity(Intent(context, KeFuActivity::class.java).putExtra(EXTRA_CUSTOMER, customer))
        }
    }
}
