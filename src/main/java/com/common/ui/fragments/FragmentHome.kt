/*
 * Builds the home screen: it inflates and data-binds the layout, then loads banner, notice,
 * living-expense and news data through a view model tied to the fragment's lifecycle. Each
 * LiveData emission fills the banner, the notice binding or one of two recycler views. A remote
 * switch call decides whether the hotelTicket view is shown. Taps on grid items, news items and
 * the bank or coupon buttons push a detail fragment onto main_fragment_container using the shared
 * bundle, while the ticket, hotel, flight and mileage buttons start activities instead.
 */
package com.common.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.base.BaseFragment
import com.common.service.HttpApi_xie
import com.common.ui.activitis.CommonDetailActivity
import com.common.ui.activitis.CommonRecycleActivity
import com.common.ui.activitis.CommonTicketActivity
import com.common.ui.adapter.ImageAdapter
import com.common.ui.adapter.LifePaymentAdapter
import com.common.ui.adapter.NewsContextAdapter
import com.common.util.StatusBarCommon
import com.common.util.ToastUtils
import com.common.viewmodel.SearchHomeInfoViewModel
import com.common.viewmodel.entities.BannerBean
import com.common.viewmodel.entities.CommonRecycleParam
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.dratefen.datamodel.client.RxSchedulers
import com.dratefen.viewmodel.ViewModelProviders
import com.cymetor.R
import com.cymetor.databinding.FragmentHomeBinding
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import io.reactivex.functions.Consumer

class FragmentHome : BaseFragment(), View.OnClickListener, OnBannerListener<BannerBean> {

    /**
     * The root is made clickable so it consumes taps, and they don't reach views stacked beneath
     * it in the shared container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_home, container, false).apply {
            isClickable = true
        }
    }

    /**
     * One Bundle is reused as the arguments of every fragment this class opens, so keys written by
     * earlier taps stay in it; a news tap after a living tap passes both living_id and news_id.
     */
    var bundle: Bundle = Bundle()
    /**
     * Stays null until onViewCreated binds the inflated view; all later access goes through safe
     * calls.
     */
    private var mBinding: FragmentHomeBinding? = null

    /**
     * Created on first access, which is the lifecycle registration in onViewCreated, and scoped to
     * this fragment.
     */
    private val mViewModel: SearchHomeInfoViewModel by lazy {
        ViewModelProviders.of(this).get(
            SearchHomeInfoViewModel::class.java
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering the view model as a lifecycle observer lets it receive this fragment's
        // lifecycle events.
        lifecycle.addObserver(mViewModel)
        mBinding = DataBindingUtil.bind(view)
        // If the view is not a data-binding layout, bind returns null and the whole setup,
        // including data loading, is skipped.
        if (mBinding == null) return
        mBinding?.apply {
            clickListener = this@FragmentHome
            val parent = title.parent as ViewGroup
            // Pads the title's parent by the status bar height so its content starts below the
            // status bar.
            parent.setPadding(0, StatusBarCommon.findStatusBarHeight(mActivity), 0, 0)
            textAnnouncement?.requestFocus()
        }
        //判断开关是否打开
        HttpRetrofitRequest.retrofit<HttpApi_xie>(HttpApi_xie::class.java).isOpenSwitch()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(Consumer {
                // The hotel ticket entry is shown only when the response code is 200 and data is
                // exactly "1"; otherwise it keeps the visibility from the layout, and a failed
                // request shows a toast.
                if (it.code == 200 && "1" == it.data) {
                    mBinding?.hotelTicket?.visibility = View.VISIBLE
                }
            }, Consumer {
                ToastUtils.showShortToast("打开失败!")
            })
        val lifeAdapter = LifePaymentAdapter()
        // Living-expense items are laid out five per row.
        mBinding?.recyclerView?.layoutManager = GridLayoutManager(mActivity, 5)
        mBinding?.recyclerView?.adapter = lifeAdapter
        // The request starts before the observers are attached; LiveData still delivers its latest
        // value once observe is called.
        mViewModel.searchHomeInfo()
        mViewModel.banberData.observe(this, Observer {
            // The cast's type arguments are erased, so at runtime it only checks that the view is
            // a Banner.
            makeBannerImages(it, mBinding?.bXiangce as Banner<BannerBean, ImageAdapter>)
        })
        mViewModel.noticeData.observe(this, Observer {
            mBinding?.notice = it
        })
        // The whole list is redrawn after each emission, because notifyDataSetChanged gives no
        // item ranges.
        mViewModel.livingExpensesData.observe(this, Observer {
            lifeAdapter.addDataAll(it)
            lifeAdapter.notifyDataSetChanged()
        })
        //添加新闻
        val newsAdapter = NewsContextAdapter()
        mBinding?.recyclerViewNews?.layoutManager = LinearLayoutManager(mActivity)
        mBinding?.recyclerViewNews?.adapter = newsAdapter
        mViewModel.searchNewsContext()
        mViewModel.newsContextData.observe(this, Observer {
            newsAdapter.addDataAll(it)
            newsAdapter.notifyDataSetChanged()
        })
        // A null item id is sent as 0.
        lifeAdapter.addOnItemClickListener { mView, data, pos -> //生活缴费
            bundle.putInt("living_id", data.id ?: 0)
            var fragment: Fragment?
            val keyLivingBackTag = FragmentLivingExpenses::class.java.name
            // Looks up an existing detail fragment by its class-name tag so that one instance is
            // reused, with new arguments, instead of creating a second.
            fragment = mActivity.supportFragmentManager.findFragmentByTag(keyLivingBackTag)
            if (fragment == null) {
                // newInstance needs a public no-argument constructor on the fragment class.
                fragment = FragmentLivingExpenses::class.java.newInstance()
            } else {
                // An existing instance is removed in its own transaction before being added again
                // with the fresh arguments below.
                mActivity.supportFragmentManager.beginTransaction().remove(fragment)
                    .commitAllowingStateLoss()
            }
            fragment!!.arguments = bundle
            val transaction = mActivity.supportFragmentManager.beginTransaction()
            // The order is enter, exit, pop-enter, pop-exit: the new page slides in from the
            // right, and on back it slides out to the right.
            transaction.setCustomAnimations(
                R.anim.anim_in_by_right,
                R.anim.anim_out_by_left,
                R.anim.anim_in_by_left,
                R.anim.anim_out_by_right
            )
            // The fragment is added on top rather than replacing this one, so the home screen
            // stays underneath, and back pops the entry named by the tag.
            transaction.add(
                R.id.main_fragment_container,
                fragment,
                keyLivingBackTag
            ).addToBackStack(keyLivingBackTag)
                .commitAllowingStateLoss()
        }
        //资讯
        newsAdapter.addOnItemClickListener { mView, data, pos ->
            bundle.putInt("news_id", data.id ?: 0)
            var fragment: Fragment?
            val keyNewsBackTag = FragmentNewsDetails::class.java.name
            fragment = mActivity.supportFragmentManager.findFragmentByTag(keyNewsBackTag)
            if (fragment == null) {
                fragment = FragmentNewsDetails::class.java.newInstance()
            } else {
                mActivity.supportFragmentManager.beginTransaction().remove(fragment)
                    .commitAllowingStateLoss()
            }
            fragment!!.arguments = bundle
            val transaction = mActivity.supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.anim_in_by_right,
                R.anim.anim_out_by_left,
                R.anim.anim_in_by_left,
                R.anim.anim_out_by_right
            )
            transaction.add(
                R.id.main_fragment_container,
                fragment,
                keyNewsBackTag
            ).addToBackStack(keyNewsBackTag)
                .commitAllowingStateLoss()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bank_recycle -> {
                // Both the bank and coupon buttons open the same fragment class under the same
                // tag; only the args_keys value tells it which list to show.
                bundle.putInt("args_keys", FragmentBankGiftRecycle.KEY_LEAD_BANK_GIFT)
                var fragment: Fragment?
                val keyBackTag = FragmentBankGiftRecycle::class.java.name
                fragment = mActivity.supportFragmentManager.findFragmentByTag(keyBackTag)
                if (fragment == null) {
                    fragment = FragmentBankGiftRecycle::class.java.newInstance()
                } else {
                    mActivity.supportFragmentManager.beginTransaction().remove(fragment)
                        .commitAllowingStateLoss()
                }
                fragment!!.arguments = bundle
                val transaction = mActivity.supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.anim_in_by_right,
                    R.anim.anim_out_by_left,
                    R.anim.anim_in_by_left,
                    R.anim.anim_out_by_right
                )
                transaction.add(
                    R.id.main_fragment_container,
                    fragment,
                    keyBackTag
                ).addToBackStack(keyBackTag)
                    .commitAllowingStateLoss()
            }
            R.id.coupon_recycle -> {
                bundle.putInt("args_keys", FragmentBankGiftRecycle.KEY_LEAD_COUPON)
                var fragment: Fragment?
                val keyBackTag = FragmentBankGiftRecycle::class.java.name
                fragment = mActivity.supportFragmentManager.findFragmentByTag(keyBackTag)
                if (fragment == null) {
                    fragment = FragmentBankGiftRecycle::class.java.newInstance()
                } else {
                    mActivity.supportFragmentManager.beginTransaction().remove(fragment)
                        .commitAllowingStateLoss()
                }
                fragment!!.arguments = bundle
                val transaction = mActivity.supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.anim_in_by_right,
                    R.anim.anim_out_by_left,
                    R.anim.anim_in_by_left,
                    R.anim.anim_out_by_right
                )
                transaction.add(
                    R.id.main_fragment_container,
                    fragment,
                    keyBackTag
                ).addToBackStack(keyBackTag)
                    .commitAllowingStateLoss()
            }
            // Each of the three ids maps to a name and type pair, which is handed to
            // CommonTicketActivity; context!! throws if the fragment is detached.
            R.id.ticket,
            R.id.hotel,
            R.id.air_tickets -> {
                var entity: CommonRecycleParam? = null
                when (v.id) {
                    R.id.hotel -> {
                        entity = CommonRecycleParam("hotel", CommonDetailActivity.TYPE_HOTEL)
                    }
                    R.id.air_tickets -> {
                        entity = CommonRecycleParam("plane_ticket", CommonDetailActivity.TYPE_PLANE_TICKET)
                    }
                    R.id.ticket -> {
                        entity = CommonRecycleParam("ticket", CommonDetailActivity.TYPE_TICKET)
                    }
                }
                entity?.apply {
                    CommonTicketActivity.start(context!!, this)
                }
            }
            R.id.mileage_recycle -> {
                // The inner when has one branch, which always matches here, so entity is always
                // set before the activity starts.
                var entity: CommonRecycleParam? = null
                when (v.id) {
                    R.id.mileage_recycle -> {
                        entity = CommonRecycleParam("里程回收", CommonRecycleActivity.TYPE_MILEAGE)
                    }
                }
                entity?.apply {
                    CommonRecycleActivity.start(context!!, this)
                }
            }
            else -> {}
        }
    }

    /**
     * Runs on every banner emission and replaces the adapter, indicator and listener each time.
     */
    private fun makeBannerImages(
        info: List<BannerBean>,
        bXiangce: Banner<BannerBean, ImageAdapter>
    ) {
        //设置图片适配器
        bXiangce.setAdapter(ImageAdapter(info))
        //设置banner指示器为圆形指示器
        bXiangce.setIndicator(CircleIndicator(mActivity))
        // The normal and selected colours are the same resource, so the indicator does not
        // distinguish the current page.
        bXiangce.setIndicatorNormalColorRes(R.color.picture_color_transparent)
        bXiangce.setIndicatorSelectedColorRes(R.color.picture_color_transparent)
        //设置banner的点击事件
        bXiangce.setOnBannerListener(this)
        //设置banner循环轮播
        bXiangce.isAutoLoop(true)
    }

    /**
     * Nothing happens when context is null; when data is null, the text "null" is passed as the
     * goods id.
     */
    override fun OnBannerClick(data: BannerBean?, position: Int) {
        context?.apply {
            CommonDetailActivity.start(this, data?.good_id.toString())
        }
    }
}
