/*
 * Shows an about-us screen whose content comes from a view model. onViewCreated binds the inflated
 * layout and fills in the title bar. It then asks the view model for the data and observes the
 * result, binding it into the layout and loading the logo with Glide. The back button pops the
 * activity's fragment back stack.
 */
package com.common.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.common.base.BaseFragment
import com.common.util.StatusBarCommon
import com.common.viewmodel.SearchHomeInfoViewModel
import com.dratefen.viewmodel.ViewModelProviders
import com.cymetor.R
import com.cymetor.databinding.FragmentAboutUsBinding

class FragmentAboutUs : BaseFragment(), View.OnClickListener {
    private var mBinding: FragmentAboutUsBinding? = null
    /**
     * Created lazily on first use, which happens in onViewCreated when it is added as a lifecycle
     * observer.
     */
    private val mViewModel: SearchHomeInfoViewModel by lazy {
        ViewModelProviders.of(this).get(SearchHomeInfoViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val v = inflater.inflate(R.layout.fragment_about_us, container, false)
        //拦截点击事件防止穿透点击
        v.isClickable = true
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adding the view model as an observer of this fragment's lifecycle lets it receive
        // lifecycle events.
        lifecycle.addObserver(mViewModel)
        mBinding = DataBindingUtil.bind(view)
        mBinding?.apply {
            setClickListener(this@FragmentAboutUs)
            includeTitle.textTitleTitle.text = "关于我们"
            //侵入header
            includeTitle.layoutTitle.setPadding(
                0,
                StatusBarCommon.findStatusBarHeight(mActivity),
                0,
                0
            )
            mViewModel.aboutUs()
            // Because it observes with viewLifecycleOwner, updates stop once the view is
            // destroyed. Each emission binds the data again and reloads the logo. The image load
            // is skipped when the fragment has no context.
            mViewModel.aboutUsData.observe(viewLifecycleOwner, Observer {
                setAbout(it)
                context?.let { it1 ->
                    Glide.with(it1).load(it.logo).into(ivPhoto)
                }
            })
        }
    }

    override fun onClick(v: View?) {
        // Only the back button is handled here; any other click matches no branch and has no
        // effect.
        when (v?.id) {
            R.id.go_back -> {
                mActivity.supportFragmentManager.popBackStack()
            }
        }
    }
}
