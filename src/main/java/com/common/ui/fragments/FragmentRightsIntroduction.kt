/*
 * Shows a rights introduction page whose body is HTML supplied by the view model. When the view is
 * created, the view model is registered as a lifecycle observer, the layout is bound and titled,
 * the data is requested, and each rightsData emission with a non-null policy_name is loaded into
 * the web view. The back button pops the fragment back stack.
 */
package com.common.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.common.base.BaseFragment
import com.common.util.StatusBarCommon
import com.common.viewmodel.BalanceViewModel
import com.dratefen.viewmodel.ViewModelProviders
import com.cymetor.R
import com.cymetor.databinding.FragmentRightsIntroductionBinding

class FragmentRightsIntroduction : BaseFragment(), View.OnClickListener {

    private var mBinding: FragmentRightsIntroductionBinding? = null

    private val mViewModel: BalanceViewModel by lazy {
        ViewModelProviders.of(this).get(BalanceViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_rights_introduction, container, false)
        // A clickable root consumes touches, so taps do not pass through to views underneath this
        // fragment.
        view.isClickable = true
        return view

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(mViewModel)
        mBinding = DataBindingUtil.bind(view)
        mBinding?.apply {
            clickListener = this@FragmentRightsIntroduction
            includeTitle.textTitleTitle.text = "权益介绍"
            // Top padding equal to the status bar height keeps the title clear of the status bar.
            includeTitle.layoutTitle.setPadding(0, StatusBarCommon.findStatusBarHeight(mActivity), 0, 0)

            mViewModel.personalRights()
            mViewModel.rightsData.observe(this@FragmentRightsIntroduction, Observer {
                // A null policy_name skips loading and leaves the web view as it was.
                it.policy_name?.let { text ->
                    loadHtml(text)
                }

            })

        }
    }

    /**
     * A style rule is prepended so images shrink to the web view's width and keep their aspect
     * ratio; no base URL or history URL is given.
     */
    private fun loadHtml(html: String) {
        mBinding?.webView?.loadDataWithBaseURL(
                null,
                "<style>img{ max-width:100%; height:auto;}</style>" + html,
                "text/html",
                "UTF-8",
                null)

    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.go_back -> {
                mActivity.supportFragmentManager.popBackStack()
            }

        }
    }

}
