/*
 * Builds the personal-centre screen: it shows the user's profile and balance figures, opens the
 * related sub-screens, and binds a WeChat account. Data arrives through two view models, one for
 * the profile and one for the balance. Both are asked to reload by the pull-to-refresh listener,
 * and both are observed to fill the bound views and to cache values used later by click handlers.
 * A separate one-off request checks a remote switch that decides whether the purchase-order entry
 * is shown. Clicks open sub-screens stacked into the activity's main fragment container with a
 * back-stack entry, and two of those screens report back so this page refreshes.
 */
package com.common.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.common.base.BaseFragment
import com.common.service.HttpApi_xie
import com.common.ui.activitis.ActivityMyCircle
import com.common.ui.activitis.KeFuActivity
import com.common.util.StatusBarCommon
import com.common.util.ToastUtils
import com.common.viewmodel.BalanceViewModel
import com.common.viewmodel.PersonalCenterViewModel
import com.common.viewmodel.entities.CommonResultEntity2
import com.common.viewmodel.entities.CommonResultStatusEntity
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.dratefen.datamodel.client.RxSchedulers
import com.dratefen.viewmodel.ViewModelProviders
import com.orhanobut.hawk.Hawk
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.cymetor.MyApp
import com.cymetor.R
import com.cymetor.databinding.FragmentMineBinding
import com.cymetor.wxapi.WXEntryActivity
import com.cymetor.wxapi.WxLoginListener
import io.reactivex.functions.Consumer

/**
 * @desc:个人中心
 */
class FragmentMine :BaseFragment(),View.OnClickListener{
    /**
     * Data binding for the inflated layout; null until onViewCreated binds it, which is why later
     * uses go through safe calls.
     */
    private var mBinding: FragmentMineBinding? = null
    /**
     * Profile view model scoped to this fragment; created lazily on first access, which happens in
     * onViewCreated when it is registered as a lifecycle observer.
     */
    private val mViewModel by lazy {
        ViewModelProviders.of(this).get(PersonalCenterViewModel::class.java)
    }
    /**
     * Balance view model, scoped and created the same way as the profile one.
     */
    private val mBalanceViewModel by lazy {
        ViewModelProviders.of(this).get(BalanceViewModel::class.java)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val inflate = inflater.inflate(R.layout.fragment_mine, container, false)
        // A clickable root consumes touches on the page's empty areas, so they are not delivered
        // to views lying under it in the same container.
        inflate.isClickable = true
        return inflate
    }

    /**
     * Last money value from the balance response, forwarded to the withdraw screen; null from the
     * response is sent as 0.0 there.
     */
    var bala : Double? = 0.0
    /**
     * These four cached profile values start empty and are filled by the personalData observer; a
     * click before the first response forwards the empty strings.
     */
    var sex = ""
    var username = ""
    var avatarUrl = ""
    var customer = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models are registered on this fragment's lifecycle before any data is
        // requested from them.
        lifecycle.addObserver(mViewModel)
        lifecycle.addObserver(mBalanceViewModel)
        // Binds the view created in onCreateView; all setup below runs only inside let, so it is
        // skipped if no binding is returned.
        mBinding = DataBindingUtil.bind(view)
        mBinding?.let {
            it.clickListener = this
            // Top padding equal to the status-bar height keeps the title below the status bar.
            it.title.setPadding(0, StatusBarCommon.findStatusBarHeight(mActivity), 0, 0)
            // Asks the server for a switch; the purchase-order entry becomes visible only when the
            // response has code 200 and data exactly "1". For example code 200 with data "0"
            // leaves the visibility as the layout defines it.
            HttpRetrofitRequest.retrofit(HttpApi_xie::class.java)
                .isOpenSwitch()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : Consumer<CommonResultEntity2<String>> {
                    override fun accept(entity: CommonResultEntity2<String>?) {
                        // The outer check skips responses without a code; a non-200 code does
                        // nothing.
                        if(entity!!.code!=null)
                            if (entity.code == 200){
                               if ("1"==entity.data){
                                   mBinding?.purchaseOrder?.visibility= View.VISIBLE
                               }
                            }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable?) {
                        // A failed request only shows a short toast; the purchase-order entry
                        // keeps its layout visibility.
                        ToastUtils.showShortToast("打开失败!")
                    }
                })

            // A pull reloads profile and balance together; each observer below calls
            // finishRefresh, so the indicator stops when the first of the two responses arrives.
            it.smartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    mViewModel.searchPersonalCenter()
                    mBalanceViewModel.mineBalance()
                }

            })

            // Observed with viewLifecycleOwner so updates stop when the view is destroyed while
            // the fragment itself may remain.
            mViewModel.personalData.observe(viewLifecycleOwner, Observer { bean ->
                it.user = bean
                // The avatar is loaded only while a context exists, that is while the fragment is
                // attached.
                context?.let { context ->
                    Glide.with(context).load(bean.head).into(it.avatar)
                }
                // Caches the profile fields read by onClick for the edit screen and customer
                // service.
                sex = bean.sex
                username = bean.name
                avatarUrl = bean.head
                customer = bean.customer
                it.smartRefreshLayout.finishRefresh()
            })

            // Fills the balance, personal, recommend and partner amount views from the response
            // data as text.
            mBalanceViewModel.getLiveObservableData().observe(viewLifecycleOwner, Observer { bean ->
                it.balance.text = bean.data?.money.toString()
                it.personal.text = bean.data?.profit_own.toString()
                it.recommend.text = bean.data?.profit_recommend.toString()
                it.recycler.text = bean.data?.profit_partner.toString()
                // Kept so the withdraw branch can pass the current money value.
                bala = bean.data?.money
                it.smartRefreshLayout.finishRefresh()
            })
            // Starts a refresh with its animation; this calls the listener above, so the first
            // profile and balance loads come from here.
            it.smartRefreshLayout.autoRefresh()
        }
    }


    /**
     * A new bundle is made for each click, so arguments never carry over between clicks. Most
     * branches share one pattern: look up a fragment by its class name used as tag, create it if
     * absent, set arguments, then add it with slide animations to the main container under that
     * tag and a back-stack entry of the same name.
     */
    override fun onClick(v: View?) {
        val bundle = Bundle()
        when (v?.id) {
            R.id.mine_data -> {
                bundle.putString("sex", sex)
                bundle.putString("username", username)
                bundle.putString("avatarUrl", avatarUrl)
                val name = FragmentEditData::class.java.name
                // Lookup is done on the activity's fragment manager, because the sub-screens are
                // added there rather than as children of this fragment.
                var fragment = mActivity.supportFragmentManager.findFragmentByTag(name)
                fragment = if (fragment == null) {
                    FragmentEditData::class.java.newInstance()
                } else {
                    // An instance already under this tag is removed in its own transaction before
                    // the add below, so the same instance is added again instead of being held
                    // twice by the manager.
                    mActivity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                    fragment
                }
                fragment.arguments = bundle
                mActivity.supportFragmentManager.beginTransaction().apply {
                    // Order is enter, exit, pop-enter, pop-exit: forward navigation slides in from
                    // the right, and back navigation reverses it.
                    this.setCustomAnimations(
                        R.anim.anim_in_by_right,
                        R.anim.anim_out_by_left,
                        R.anim.anim_in_by_left,
                        R.anim.anim_out_by_right
                    )
                    // commitAllowingStateLoss lets the transaction commit even after the activity
                    // has saved its state; such a change is not kept in that saved state.
                    this.add(R.id.main_fragment_container, fragment, name).addToBackStack(name).commitAllowingStateLoss()
                }

                (fragment as FragmentEditData).onFinishCallBack {
                    // Runs when the edit screen reports completion through onFinishCallBack; the
                    // profile is reloaded here, and autoRefresh then calls the refresh listener,
                    // which requests profile and balance once more.
                    mViewModel.searchPersonalCenter()
                    mBinding?.smartRefreshLayout?.autoRefresh()
                }
            }
            // The bill screen is given an empty bundle.
            R.id.bill -> {
                val name = FragmentBill::class.java.name
                var fragment = mActivity.supportFragmentManager.findFragmentByTag(name)
                fragment = if (fragment == null) {
                    FragmentBill::class.java.newInstance()
                } else {
                    mActivity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                    fragment
                }
                fragment.arguments = bundle
                mActivity.supportFragmentManager.beginTransaction().apply {
                    this.setCustomAnimations(
                        R.anim.anim_in_by_right,
                        R.anim.anim_out_by_left,
                        R.anim.anim_in_by_left,
                        R.anim.anim_out_by_right
                    )
                    this.add(R.id.main_fragment_container, fragment, name).addToBackStack(name).commitAllowingStateLoss()
                }
            }
            R.id.my_order->{
                // The order screen is opened in "my order" mode through args_keys.
                bundle.putInt("args_keys", FragmentMyOrder.KEY_LEAD_MY_ORDER)
                // This branch and purchase_order share one class and tag, so opening one while the
                // other is still held by the manager removes that instance and reuses it with the
                // new args_keys value.
                val name = FragmentMyOrder::class.java.name
                var fragment = mActivity.supportFragmentManager.findFragmentByTag(name)
                fragment = if (fragment == null) {
                    FragmentMyOrder::class.java.newInstance()
                } else {
                    mActivity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                    fragment
                }
                fragment.arguments = bundle
                mActivity.supportFragmentManager.beginTransaction().apply {
                    this.setCustomAnimations(
                        R.anim.anim_in_by_right,
                        R.anim.anim_out_by_left,
                        R.anim.anim_in_by_left,
                        R.anim.anim_out_by_right
                    )
                    this.add(R.id.main_fragment_container, fragment, name).addToBackStack(name).commitAllowingStateLoss()
                }
            }

            R.id.purchase_order->{
                // Same order screen, this time in purchase-order mode; the entry can only be
                // tapped once the switch request has made it visible.
                bundle.putInt("args_keys", FragmentMyOrder.KEY_LEAD_PARCHASE_ORDER)
                val name = FragmentMyOrder::class.java.name
                var fragment = mActivity.supportFragmentManager.findFragmentByTag(name)
                fragment = if (fragment == null) {
                    FragmentMyOrder::class.java.newInstance()
                } else {
                    mActivity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                    fragment
                }
                fragment.arguments = bundle
                mActivity.supportFragmentManager.beginTransaction().apply {
                    this.setCustomAnimations(
                        R.anim.anim_in_by_right,
                        R.anim.anim_out_by_left,
                        R.anim.anim_in_by_left,
                        R.anim.anim_out_by_right
                    )
                    this.add(R.id.main_fragment_container, fragment, name).addToBackStack(name).commitAllowingStateLoss()
                }
            }

            // About-us screen, given an empty bundle.
            R.id.about_us->{
                val name = FragmentAboutUs::class.java.name
                var fragment = mActivity.supportFragmentManager.findFragmentByTag(name)
                fragment = if (fragment == null) {
                    FragmentAboutUs::class.java.newInstance()
                } else {
                    mActivity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                    fragment
                }
                fragment.arguments = bundle
                mActivity.supportFragmentManager.beginTransaction().apply {
                    this.setCustomAnimations(
                        R.anim.anim_in_by_right,
                        R.anim.anim_out_by_left,
                        R.anim.anim_in_by_left,
                        R.anim.anim_out_by_right
                    )
                    this.add(R.id.main_fragment_container, fragment, name).addToBackStack(name).commitAllowingStateLoss()
                }
            }
            // Account settings screen, given an empty bundle.
            R.id.account_set->{
                val name = FragmentAccountSet::class.java.name
                var fragment = mActivity.supportFragmentManager.findFragmentByTag(name)
                fragment = if (fragment == null) {
                    FragmentAccountSet::class.java.newInstance()
                } else {
                    mActivity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                    fragment
                }
                fragment.arguments = bundle
                mActivity.supportFragmentManager.beginTransaction().apply {
                    this.setCustomAnimations(
                        R.anim.anim_in_by_right,
                        R.anim.anim_out_by_left,
                        R.anim.anim_in_by_left,
                        R.anim.anim_out_by_right
                    )
                    this.add(R.id.main_fragment_container, fragment, name).addToBackStack(name).commitAllowingStateLoss()
                }
            }
            R.id.withdraw->{
                // Passes the cached balance; before the first balance response, or when money was
                // null, this is 0.0.
                bundle.putDouble("mine_balance",bala ?:0.0)
                val name = FragmentAmountReflects::class.java.name
                var fragment = mActivity.supportFragmentManager.findFragmentByTag(name)
                fragment = if (fragment == null) {
                    FragmentAmountReflects::class.java.newInstance()
                } else {
                    mActivity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                    fragment
                }
                fragment.arguments = bundle
                mActivity.supportFragmentManager.beginTransaction().apply {
                    this.setCustomAnimations(
                        R.anim.anim_in_by_right,
                        R.anim.anim_out_by_left,
                        R.anim.anim_in_by_left,
                        R.anim.anim_out_by_right
                    )
                    this.add(R.id.main_fragment_container, fragment, name).addToBackStack(name).commitAllowingStateLoss()
                }
                (fragment as FragmentAmountReflects).onFinishCallBack{
                    // When the withdraw screen finishes, the balance is reloaded, and autoRefresh
                    // then reloads both profile and balance through the listener.
                    mBalanceViewModel.mineBalance()
                    mBinding?.smartRefreshLayout?.autoRefresh()
                }
            }
            // Promotion screen, given an empty bundle.
            R.id.shape->{
                val name = FragmentShapePromotion::class.java.name
                var fragment = mActivity.supportFragmentManager.findFragmentByTag(name)
                fragment = if (fragment == null) {
                    FragmentShapePromotion::class.java.newInstance()
                } else {
                    mActivity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                    fragment
                }
                fragment.arguments = bundle
                mActivity.supportFragmentManager.beginTransaction().apply {
                    this.setCustomAnimations(
                        R.anim.anim_in_by_right,
                        R.anim.anim_out_by_left,
                        R.anim.anim_in_by_left,
                        R.anim.anim_out_by_right
                    )
                    this.add(R.id.main_fragment_container, fragment, name).addToBackStack(name).commitAllowingStateLoss()
                }
            }
            R.id.customer_service->{
                // customer comes from the profile response, and is empty until that response has
                // arrived.
                KeFuActivity.open(context,customer)
            }
            R.id.my_circle->{
                // Opens a separate activity instead of a stacked fragment; its extras are the
                // empty bundle from this click.
                mActivity.startActivity(
                    Intent(mActivity, ActivityMyCircle::class.java)
                        .putExtras(bundle)
                )
            }
            R.id.open_vip->{//开通会员
                // Membership screen, opened with the same find-or-create and add pattern.
                val name = FragmentOpenVip::class.java.name
                var fragment = mActivity.supportFragmentManager.findFragmentByTag(name)
                fragment = if (fragment == null) {
                    FragmentOpenVip::class.java.newInstance()
                } else {
                    mActivity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                    fragment
                }
                fragment.arguments = bundle
                mActivity.supportFragmentManager.beginTransaction().apply {
                    this.setCustomAnimations(
                        R.anim.anim_in_by_right,
                        R.anim.anim_out_by_left,
                        R.anim.anim_in_by_left,
                        R.anim.anim_out_by_right
                    )
                    this.add(
                        R.id.main_fragment_container,
                        fragment,
                        name
                    ).addToBackStack(name).commitAllowingStateLoss()
                }
            }
            R.id.to_be_partner->{//申请合伙人
                // Partner-application screen, opened with the same pattern.
                val name = FragmentToBePartner::class.java.name
                var fragment = mActivity.supportFragmentManager.findFragmentByTag(name)
                fragment = if (fragment == null) {
                    FragmentToBePartner::class.java.newInstance()
                } else {
                    mActivity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                    fragment
                }
                fragment.arguments = bundle
                mActivity.supportFragmentManager.beginTransaction().apply {
                    this.setCustomAnimations(
                        R.anim.anim_in_by_right,
                        R.anim.anim_out_by_left,
                        R.anim.anim_in_by_left,
                        R.anim.anim_out_by_right
                    )
                    this.add(R.id.main_fragment_container, fragment, name).addToBackStack(name).commitAllowingStateLoss()
                }
            }
            R.id.rights_introduction -> {//权益介绍
                // Rights-introduction screen, opened with the same pattern.
                val name = FragmentRightsIntroduction::class.java.name
                var fragment = mActivity.supportFragmentManager.findFragmentByTag(name)
                fragment = if (fragment == null) {
                    FragmentRightsIntroduction::class.java.newInstance()
                } else {
                    mActivity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                    fragment
                }
                fragment.arguments = bundle
                mActivity.supportFragmentManager.beginTransaction().apply {
                    this.setCustomAnimations(
                        R.anim.anim_in_by_right,
                        R.anim.anim_out_by_left,
                        R.anim.anim_in_by_left,
                        R.anim.anim_out_by_right
                    )
                    this.add(
                        R.id.main_fragment_container,
                        fragment,
                        name
                    ).addToBackStack(name).commitAllowingStateLoss()
                }
            }
            // Binding WeChat does not navigate; it starts the login flow in bindWx.
            R.id.binding_wx -> {//绑定微信
                bindWx()
            }

        }
    }


    /**
     * Starts a WeChat login through WXEntryActivity with the app's WeChat API object; when the
     * listener receives an openid, it posts that openid together with the stored token and user id
     * to the binding endpoint and reports the outcome in a toast.
     */
    private fun bindWx() {
        WXEntryActivity.WxLogin(context, MyApp.getWxapi(),object : WxLoginListener{
            override
            fun WxLogin(type: String?, openid: String?) {
                // Token and user_id are read from Hawk storage; user_id is stored as a Number and
                // converted to Int for the request, and openid is passed through toString.
                HttpRetrofitRequest.retrofit(HttpApi_xie::class.java)
                    .wxBinding(Hawk.get("token"),Hawk.get<Number>("user_id").toInt(),openid.toString())
                    .compose(RxSchedulers.applySchedulers<CommonResultStatusEntity>())
                    .subscribe(object : Consumer<CommonResultStatusEntity> {
                        override fun accept(entity: CommonResultStatusEntity?) {
                            Log.e("绑定微信",entity?.msg.toString())
                            // Here success is code 0, unlike the switch request above, which
                            // expects 200.
                            if (entity?.code!=null&& entity?.code==0){
                                ToastUtils.showShortToast("绑定成功!")
                            }else{
                                // For any other code the server's own message is shown.
                                ToastUtils.showShortToast(entity?.msg)
                            }
                        }
                    }, object : Consumer<Throwable> {
                        override fun accept(e: Throwable?) {
                            // Network or parsing errors are logged and reported with a generic
                            // failure toast.
                            Log.e("绑定微信",e?.message.toString())
                            ToastUtils.showShortToast("绑定失败!")
                        }
                    })

            }
        })
    }



}
