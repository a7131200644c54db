/*
 * Shows the details of one news item. onViewCreated reads the "news_id" argument, asks the view
 * model to load that item and observes the result. Each result loads its HTML introduction into
 * the WebView and copies the entity, link, title and summary into this fragment's fields. The
 * share button works only after that first result, because onClick opens the share dialog only
 * when newsContext is non-null.
 */
package com.common.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.common.base.BaseFragment
import com.common.ui.dialogs.WxShareDialog
import com.common.util.StatusBarCommon
import com.common.viewmodel.SearchHomeInfoViewModel
import com.common.viewmodel.entities.NewsContextEntity
import com.dratefen.viewmodel.ViewModelProviders
import com.cymetor.R
import com.cymetor.databinding.FragmentNewsDetailsBinding
import com.cymetor.wxapi.WXEntryActivity

class FragmentNewsDetails : BaseFragment(), View.OnClickListener {

    private var mBinding: FragmentNewsDetailsBinding? = null

    var news_id: Int? = 0
    var newsContext: NewsContextEntity? = null

    var href: String? = ""
    var title: String? = ""
    var detail: String? = ""

    private val mViewModel: SearchHomeInfoViewModel by lazy {
        ViewModelProviders.of(this).get(SearchHomeInfoViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_news_details, container, false)
        // A clickable root consumes touches, so taps on empty areas don't reach views behind this
        // fragment.
        view.isClickable = true
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering the view model here lets it receive this fragment's lifecycle events.
        lifecycle.addObserver(mViewModel)
        mBinding = DataBindingUtil.bind(view)
        // getInt gives 0 when the key is absent. news_id becomes null only when there are no
        // arguments at all, and the request below then falls back to 0.
        news_id = arguments?.getInt("news_id")

        mBinding?.apply {
            clickListener = this@FragmentNewsDetails
            textTitleTitle.text = "资讯详情"
            layoutTitle.setPadding(0, StatusBarCommon.findStatusBarHeight(mActivity), 0, 0)
            mViewModel.searchNewsDetails(news_id ?: 0)
            // The observer may run again with new data. Each run reloads the WebView and
            // overwrites all four cached fields, so sharing always uses the latest result.
            mViewModel.newsDetailsData.observe(this@FragmentNewsDetails, Observer { entity ->
                entity.introduce?.let { loadHtml(it, webView) }
                newsContext = entity
                href = entity.href
                title = entity.title
                detail = entity.detail
            })
        }

    }

    internal fun loadHtml(html: String, webView: WebView) {
        // The prepended style caps images at the WebView's width and keeps their aspect ratio. The
        // base URL is null, so relative links in the HTML have no base to resolve against.
        webView.loadDataWithBaseURL(null, "<style>img{ max-width:100%; height:auto;}</style>$html",
                "text/html", "UTF-8", null)
    }

    private fun shareDialog(newsContextEntity: NewsContextEntity){
        context?.apply {
            val shareDialog = WxShareDialog(this, WxShareDialog.OnShareSelectListener {
                // The share text comes from the title, detail and href fields copied by the
                // observer.
                WXEntryActivity.share(context, it, title, detail, href)
            })
            shareDialog.show()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.go_back ->
                mActivity.supportFragmentManager.popBackStack()
            R.id.text_set ->
                newsContext?.apply { shareDialog(this) }
        }
    }

}
