/*
 * Shows one commodity's details and starts the buy flow. onViewCreated reads the commodity id from
 * the arguments and asks CommodityDetailsViewModel for the details and PersonalCenterViewModel for
 * the user's profile. Their observers copy the results into the public fields, and onClick reads
 * those fields when Buy Now is pressed. The button needs the details response to have arrived
 * first: count starts at -1, so an earlier tap only shows the out-of-stock toast. The price passed
 * to FragmentBuyNow depends on the role fields set by the profile observer.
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
import com.common.ui.activitis.KeFuActivity
import com.common.util.StatusBarCommon
import com.common.util.ToastUtils
import com.common.viewmodel.CommodityDetailsViewModel
import com.common.viewmodel.PersonalCenterViewModel
import com.common.viewmodel.entities.UserBean
import com.dratefen.viewmodel.ViewModelProviders
import com.cymetor.R
import com.cymetor.databinding.FragmentMallDetailsBinding

class FragmentMallDetails : BaseFragment(),View.OnClickListener {

    private var mBinding: FragmentMallDetailsBinding? = null

    /**
     * These fields hold a snapshot of the latest detail and profile responses, and the buy_now
     * branch of onClick reads them.
     */
    var id: Int? = 0
    var commodity_name: String = ""
    var price: Double? = 0.0

    var uPrice: Double? = 0.0
    var mPrice: Double? = 0.0

    var summary: String = ""
    var img_url: String = ""
    var good_id: Int? = 0
    var type: String = ""
    var customer: String = ""
    /**
     * Starts at -1 so Buy Now is refused until a details response sets a real stock count.
     */
    var count: Int? = -1
    var role:Int? = 0
    var agent_role: Int? = 0

    /**
     * Created lazily on first use in onViewCreated, then registered as a lifecycle observer of
     * this fragment.
     */
    val mViewModel: CommodityDetailsViewModel by lazy { ViewModelProviders.of(this).get(CommodityDetailsViewModel::class.java) }

    private val mPersonalViewModel: PersonalCenterViewModel by lazy {
        ViewModelProviders.of(
            this
        ).get(
            PersonalCenterViewModel::class.java
        )
    }

    override fun onCreateView(

        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_mall_details, container, false)
        // A clickable root takes touches, so they do not fall through to the fragment underneath
        // in the shared container.
        view.isClickable = true
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(mViewModel)

        // A missing argument gives null or 0, and both end up as id 0 in the request below.
        id = arguments?.getInt("commodity_id")
        mBinding = DataBindingUtil.bind(view)
        mBinding?.run {
            this.clickListener = this@FragmentMallDetails
            includeTitle.textTitleTitle.text = "详情"
            // Top padding equal to the status bar height keeps the title bar below the status bar.
            includeTitle.layoutTitle.setPadding(
                0, StatusBarCommon.findStatusBarHeight(
                    mActivity
                ), 0, 0
            )

            mViewModel.searchCommodityDetails(0, id ?: 0)
            mViewModel.detailsData.observe(this@FragmentMallDetails, Observer {

                setCommodity(it)

                context?.let { ctx ->
                    Glide.with(ctx).load(it.img).into(topPhoto)
                }

                it.detail?.let { it1 -> loadHtml(it1) }

                commodity_name = it.name
                uPrice = it.u_price
                mPrice = it.m_price

                price = it.price
                summary = it.jian
                img_url = it.img
                good_id = it.id
                type = it.type
                customer = it.customer
                // count arrives as text and Integer.parseInt throws NumberFormatException on
                // non-numeric text; a missing count becomes null, which onClick treats as zero
                // stock.
                count = if (it.count!=null) Integer.parseInt(it.count) else null
            })

            mPersonalViewModel.searchPersonalCenter()
            mPersonalViewModel.personalData.observe(this@FragmentMallDetails,object : Observer<UserBean> {
                override fun onChanged(t: UserBean?) {
                    // The !! throws if the LiveData emits null.
                    role = t!!.role
                    agent_role = t.agent_role
                }
            })
        }
    }

    /**
     * Puts the HTML detail inside a style rule that limits images to the WebView width and scales
     * their height to keep proportions.
     */
    fun loadHtml(detail: String) {
        mBinding?.let {
            it.webView?.loadDataWithBaseURL(
                null,
                "<style>img{ max-width:100%; height:auto;}</style>$detail", "text/html", "UTF-8",
                null
            )
        }
    }

    override fun onClick(v: View?) {
        val bundle = Bundle()
        when (v?.id) {
            R.id.go_back -> {
                mActivity.supportFragmentManager.popBackStack()
            }

            R.id.customer_service -> {
                KeFuActivity.open(context, customer)
            }

            R.id.buy_now -> {
                // Uses the count from the last detail response; a null count, when the response
                // had none, counts as none in stock.
                if((count ?: 0) <= 0){
                    ToastUtils.showShortToast("库存不足!")
                    return
                }
                bundle.putString("commodity_name", commodity_name)
                bundle.putString("summary", summary)
                bundle.putString("img_url", img_url)
                bundle.putInt("good_id", good_id ?: 0)
                bundle.putString("type", type)
                // role 2 or agent role 3 buys at m_price, everyone else at u_price
                if(role==2 || agent_role ==3) {
                    mPrice?.let { bundle.putDouble("price", it) }
                }else{
                    uPrice?.let { bundle.putDouble("price", it) }
                }
                // The class name is the tag, so a FragmentBuyNow left from an earlier purchase is
                // found and reused.
                val toTag = FragmentBuyNow::class.java.name
                var fragment =
                    mActivity.supportFragmentManager.findFragmentByTag(toTag)
                if (fragment == null) {
                    fragment = FragmentBuyNow::class.java.newInstance()
                } else {
                    // The existing instance is removed first so it can be added again on top with
                    // the new arguments.
                    mActivity.supportFragmentManager.beginTransaction()
                        .remove(fragment).commitAllowingStateLoss()
                }
                fragment?.arguments = bundle
                val transaction = mActivity.supportFragmentManager.beginTransaction()
                // The four animations are the enter, exit, pop-enter and pop-exit animations, in
                // that order.
                transaction.setCustomAnimations(
                    R.anim.anim_in_by_right,
                    R.anim.anim_out_by_left,
                    R.anim.anim_in_by_left,
                    R.anim.anim_out_by_right
                )
                fragment?.let {
                    // add keeps this details fragment under the new page, so popping the back
                    // stack returns to it.
                    transaction.add(R.id.main_fragment_container, it, toTag)
                        .addToBackStack(toTag)
                        .commitAllowingStateLoss()
                }
            }
        }
    }

}
