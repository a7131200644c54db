/*
 * Shows a service or privacy agreement page in a WebView and sets what leaving the page does. Both
 * are chosen by an integer intent extra read into diaId in onCreate. onKeyDown and onClick then
 * read diaId: 1 or 2 open SplashActivity, and 3 or 4 close this screen.
 */
package com.common.ui.activitis

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.common.base.BaseActivity
import com.common.util.StatusBarCommon
import com.cymetor.R
import com.cymetor.databinding.FragmentPrivacyBinding
import android.content.Intent

class ActivityPrivacy : BaseActivity(), View.OnClickListener {
    private var mBinding: FragmentPrivacyBinding? = null

    //    1、3 服务协议  2、4 隐私协议；1、2 返回时打开启动页，3、4 返回时关闭
    var diaId: Int? = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives 0, which matches no branch, so no title or page is loaded and back
        // adds no extra step.
        diaId = intent.getIntExtra("DialogServicePrivacy", 0);
        mBinding = DataBindingUtil.setContentView(mActivity, R.layout.fragment_privacy)
        mBinding?.clickListener = this
        val binding = mBinding ?: return
        // Pads the title bar by the status bar height so the title sits below it.
        binding.includeTitle.layoutTitle.setPadding(0, StatusBarCommon.findStatusBarHeight(mActivity), 0, 0)
        val setting = binding.webView.settings
        // Renders page text at 70 percent of its normal size.
        setting.textZoom = 70
        binding.webView.webViewClient = WebViewController()

        if (diaId == 1||diaId ==3){
            binding.includeTitle.textTitleTitle.text = "服务协议"
            binding.webView.loadUrl("http://www.agreements.example/yonghuxieyi.html")
        }else if (diaId == 2||diaId ==4){
            binding.includeTitle.textTitleTitle.text = "隐私协议"
            binding.webView.loadUrl("http://www.agreements.example/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96.html")
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?):Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Whichever branch runs, the key is still passed to the superclass afterwards, because
            // its result is what gets returned.
            if (diaId == 1||diaId ==2){
                val bundle = Bundle()
                val intent = Intent(this, SplashActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
           else if (diaId ==3||diaId ==4){
                finish();
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    class WebViewController : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            //在当前的webview中跳转到新的url
            view.loadUrl(url)
            // Returning true after loading keeps link navigation inside this WebView.
            return true
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            // Unlike the back key, case 1 or 2 also finishes this activity after starting
            // SplashActivity.
            R.id.go_back -> {
                //返回
                if (diaId == 1||diaId ==2){
                    val bundle = Bundle()
                    val intent = Intent(this, SplashActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                    finish()
                }
                else if (diaId ==3||diaId ==4){
                    finish();
                }
            }

        }
    }

}
