/*
 * Shows the details of one item whose id comes in the fragment arguments under "living_id". Once
 * the view exists, it binds the layout, sends one detail request with the token stored in Hawk,
 * and fills the title, image, HTML body and customer value from the answer. The saved customer
 * value goes to KeFuActivity on the customer-service tap. The buy button passes the id on to
 * FragmentExpenseMessage. The request's Disposable is kept so that onDestroy can cancel it.
 */
package com.common.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.common.base.BaseFragment
import com.common.service.HttpApi_xie
import com.common.ui.activitis.KeFuActivity
import com.common.util.StatusBarCommon
import com.common.util.ToastUtils
import com.common.viewmodel.IntegralExchangeViewModel
import com.common.viewmodel.entities.CommonResultEntity2
import com.common.viewmodel.entities.IntegralExchangeEntity
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.dratefen.datamodel.client.RxSchedulers
import com.dratefen.viewmodel.ViewModelProviders
import com.orhanobut.hawk.Hawk
import com.cymetor.R
import com.cymetor.databinding.FragmentIntegralDetailsBinding
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class FragmentLivingExpenses : BaseFragment(), View.OnClickListener {

    private val mViewModel by lazy {
        ViewModelProviders.of(this).get(IntegralExchangeViewModel::class.java)
    }

    /**
     * Holds its initial value until the detail answer arrives, so a customer-service tap before
     * then passes that value.
     */
    var customer: String?=""

    private lateinit var mBinding: FragmentIntegralDetailsBinding
    /**
     * Bundle.getInt gives 0 when "living_id" is absent; the field becomes null only when there are
     * no arguments at all, and then toString() sends the text "null".
     */
    var integralId: Int? = 0
    // The detail request, disposed with the screen so its answer doesn't reach a dead view.
    private var detail: Disposable? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_integral_details, container, false)
        view.isClickable = true
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(mViewModel)
        val binding = DataBindingUtil.bind<FragmentIntegralDetailsBinding>(view)
        integralId = arguments?.getInt("living_id")
        // If binding fails the method returns here, so no detail request is ever made.
        mBinding = binding ?: return
        mBinding.clickListener = this
        mBinding.title.setPadding(0, StatusBarCommon.findStatusBarHeight(mActivity), 0, 0)

        // Of the layout's two action buttons, this screen shows only buy_now.
        mBinding.buyNow.visibility = View.VISIBLE
        mBinding.goDeclaration.visibility = View.GONE
        detail = HttpRetrofitRequest.retrofit(HttpApi_xie::class.java)
                .livingDetail(Hawk.get("token"),"living_expenses",integralId.toString())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(Consumer<CommonResultEntity2<IntegralExchangeEntity>> {
                    Log.d("FragmentLivingExpenses","生活缴费"+it)
                    // Every field here is read through data?, so an answer without data leaves the
                    // title and image empty instead of throwing.
                    mBinding.details = it.data
                    mBinding.textTitleTitle.text=it.data?.name
                    customer=it.data?.customer

                    context?.let { it1 -> Glide.with(it1).load(it.data?.detail_img).into(mBinding.hotelPhoto) }
                    // A null content skips loadHtml and leaves the web view blank.
                    it?.data?.content?.let { it1 -> loadHtml(it1, mBinding.webView) }
                },
                        Consumer<Throwable> {
                            Log.d("FragmentLivingExpenses", "生活缴费" + it.message)
                            ToastUtils.showShortToast("查询失败!")
                        })

    }

    fun loadHtml(s: String, webView: WebView) {//加载标签的

        // The style prefix caps every image at the web view's width and keeps its aspect ratio.
        val content = "<style>img{ max-width:100%; height:auto;}</style>$s"
        webView.loadDataWithBaseURL(
                null,
                content,
                "text/html",
                "UTF-8", null)

    }

    override fun onClick(v: View?) {
        var bundle = Bundle()
        when (v?.id) {
            R.id.go_back->mActivity.getSupportFragmentManager().popBackStack()
            R.id.customer_service->KeFuActivity.open(context,customer)
            R.id.buy_now -> {
                bundle.putString("living_id", integralId.toString())
                var fragmentClass = FragmentExpenseMessage::class.java
                var tag = fragmentClass.name
                // An existing instance under the same tag is removed in its own transaction and
                // then added again below with the new arguments.
                var fragment: Fragment? = mActivity.supportFragmentManager.findFragmentByTag(tag)
                if (fragment == null) {
                    fragment = fragmentClass.newInstance()
                } else {
                    mActivity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                }
                fragment?.arguments = bundle
                val ft = mActivity.supportFragmentManager.beginTransaction()
                ft.setCustomAnimations(R.anim.anim_in_by_right, R.anim.anim_out_by_left, R.anim.anim_in_by_left, R.anim.anim_out_by_right)
                // The back stack entry carries the tag, so the go_back button of the opened screen
                // can pop back here.
                fragment?.let { ft.add(R.id.main_fragment_container, it, tag).addToBackStack(tag).commitAllowingStateLoss() }
            }
        }
    }

    override fun onDestroy() {
        detail?.dispose()
        super.onDestroy()
    }
}
