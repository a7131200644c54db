/*
 * Shows a titled list whose rows come from one of three network requests, chosen by the launch
 * extras, and handles the screen's header and account buttons. The companion start overloads put a
 * CommonRecycleParam and optional bank_id, kaquan_id and type into the Intent. onCreate reads them
 * back, builds a CommonRecycleAdapter for param.type and fills it when a response carries code 0.
 * Tapping a row opens CommonDetailActivity. onClick, registered through the binding, closes the
 * screen, slides in the password or phone edit fragment, or deletes the stored token and opens
 * LoginActivity.
 */
package com.common.ui.activitis

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.common.base.BaseActivity
import com.common.service.HttpApi_xie
import com.common.service.MyApi
import com.common.ui.adapter.CommonRecycleAdapter
import com.common.ui.fragments.FragmentEditPassword
import com.common.ui.fragments.FragmentEditPhone
import com.common.util.StatusBarCommon
import com.common.util.ToastUtils
import com.common.viewmodel.entities.CommonRecycleParam
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.dratefen.datamodel.client.RxSchedulers
import com.orhanobut.hawk.Hawk
import com.cymetor.R
import com.cymetor.databinding.ActivityCommonRecycleBinding

import io.reactivex.functions.Consumer

class CommonRecycleActivity:BaseActivity(),View.OnClickListener {

    /**
     * Holds the layout binding created in onCreate; it is null until then.
     */
    private var mBinding:ActivityCommonRecycleBinding? = null

    /**
     * Values for the "type" extra; in onCreate only TYPE_COUPON is compared, and it selects the
     * coupon-detail request.
     */
    companion object {
        const val TYPE_MILEAGE = 1
        const val TYPE_BANK = 2
        const val TYPE_COUPON = 3
        const val TYPE_INTEGRAL = 4

        /**
         * Leaves bank_id, kaquan_id and type absent, so onCreate reads each as 0 and loads the
         * MyApi recovery list for param.type.
         */
        fun start(context: Context,param: CommonRecycleParam){
            val intent = Intent(context, CommonRecycleActivity::class.java)
                .putExtra("param",param)
            context.startActivity(intent)
        }

        /**
         * A nonzero bank_id makes onCreate query HttpApi_xie.recoveryList with that id instead of
         * param.type; passing 0 behaves like the one-argument overload.
         */
        fun start(context: Context,param: CommonRecycleParam,bank_id:Int){
            val intent = Intent(context, CommonRecycleActivity::class.java)
                .putExtra("param",param).putExtra("bank_id",bank_id)
            context.startActivity(intent)
        }

        /**
         * With type equal to TYPE_COUPON, onCreate loads the details for kaquan_id; any other type
         * falls back to the MyApi list for param.type.
         */
        fun start(context: Context,param: CommonRecycleParam,kaquan_id:Int,type:Int){
            val intent = Intent(context, CommonRecycleActivity::class.java)
                .putExtra("param",param).putExtra("kaquan_id",kaquan_id).putExtra("type",type)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_common_recycle)
        mBinding?.let {
            it.clickListener=this
            // Pads the title bar's top by the status bar height so its content starts below the
            // status bar.
            it.includeTitle.layoutTitle.setPadding(0,StatusBarCommon.findStatusBarHeight(mActivity),0,0)
            // Every start overload sets the param extra; the !! throws if the activity is launched
            // without it.
            val param = intent!!.getParcelableExtra<CommonRecycleParam>("param")!!
            val bank_id = intent.getIntExtra("bank_id",0)
            val kaquan_id = intent.getIntExtra("kaquan_id",0)
            val type = intent.getIntExtra("type",0)
            it.includeTitle.textTitleTitle.text=param.title
            // The adapter uses param.type, which is also passed to the detail screen; it is
            // separate from the "type" extra.
            val adapter = CommonRecycleAdapter(param.type)
            it.commonList.adapter=adapter
            // Passes the tapped item's fields to the detail screen; item.customer must be non-null
            // or the !! throws.
            adapter.addOnItemClickListener { view, item, position ->
                CommonDetailActivity.start(this,item.id.toString(),item.name,item.desc,item.content,item.detail_img,param.type,item.customer!!)
            }
            // A bank id loads that bank's list; otherwise type 3 loads a coupon's details
            if(bank_id==0){
                if(type==TYPE_COUPON) {
                    val api = HttpRetrofitRequest.retrofit(HttpApi_xie::class.java)
                    // Expects a String token stored in Hawk under "token", the same key that
                    // logout deletes.
                    api.kaquanDetailList(Hawk.get("token") as String, kaquan_id)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(Consumer {
                            // Only a non-null code of 0 replaces the rows; any other code leaves
                            // the list as it is, and a request error shows a short toast.
                            if (it.code != null && it.code == 0) {
                                adapter.setDatas(it.data!!)
                            }
                        }, Consumer {
                            ToastUtils.showShortToast("查询失败!")
                        })
                }else{
                    val api = HttpRetrofitRequest.retrofit(MyApi::class.java)
                    // This result is observed with this activity as lifecycle owner, and unlike
                    // the Rx paths it has no error callback.
                    api.recoveryList(Hawk.get("token") as String, param.type).observe(this, Observer {
                        if (it.code !=null && it.code == 0) {
                            adapter.setDatas(it.data!!)
                        }
                    })
                }
            }else{
                val api = HttpRetrofitRequest.retrofit(HttpApi_xie::class.java)
                api.recoveryList(Hawk.get("token") as String, bank_id)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(Consumer {
                        if (it.code !=null && it.code == 0) {
                            adapter.setDatas(it.data!!)
                        }
                    }, Consumer {
                        ToastUtils.showShortToast("查询失败!")
                    })
            }
        }
    }

    override fun onClick(p0: View?) {
        when(p0?.id){
            R.id.go_back->finish()
            R.id.edit_password->{
                val bundle = Bundle()
                // The class name is the tag, so an existing instance is found, removed, and the
                // same object is added again below, which puts it back on top.
                val tag = FragmentEditPassword::class.java.name
                var mFragment:Fragment? = supportFragmentManager.findFragmentByTag(tag)
                if (mFragment == null) {
                    mFragment = FragmentEditPassword::class.java.newInstance()
                } else {
                    supportFragmentManager.beginTransaction().remove(mFragment).commitAllowingStateLoss()
                }
                mFragment?.arguments = bundle
                val transaction = supportFragmentManager.beginTransaction()
                // Sets enter and exit animations for the add, then pop-enter and pop-exit
                // animations for when Back pops it.
                transaction.setCustomAnimations(R.anim.anim_in_by_right,R.anim.anim_out_by_left,R.anim.anim_in_by_left,R.anim.anim_out_by_right)
                // Adding to the back stack under the tag lets Back remove the fragment;
                // commitAllowingStateLoss lets the commit run even after the activity state is
                // saved.
                mFragment?.let { fragment ->
                    transaction.add(R.id.main_fragment_container, fragment, tag)
                        .addToBackStack(tag)
                        .commitAllowingStateLoss()
                }
                mFragment as FragmentEditPassword
            }
            R.id.edit_phone->{
                val bundle = Bundle()
                // Follows the same steps as the password branch, with FragmentEditPhone and its
                // own tag.
                val tag = FragmentEditPhone::class.java.name
                var mFragment:Fragment? = supportFragmentManager.findFragmentByTag(tag)
                if (mFragment == null) {
                    mFragment = FragmentEditPhone::class.java.newInstance()
                } else {
                    supportFragmentManager.beginTransaction().remove(mFragment).commitAllowingStateLoss()
                }
                mFragment?.arguments = bundle
                val transaction = supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(R.anim.anim_in_by_right,R.anim.anim_out_by_left,R.anim.anim_in_by_left,R.anim.anim_out_by_right)
                mFragment?.let { fragment ->
                    transaction.add(R.id.main_fragment_container, fragment, tag)
                        .addToBackStack(tag)
                        .commitAllowingStateLoss()
                }
                mFragment as FragmentEditPhone
            }
            R.id.drop_out_login->{
                // Removes the token that the list requests read, then opens LoginActivity with an
                // empty extras bundle.
                Hawk.delete("token")
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtras(Bundle())
                startActivity(intent)
                ToastUtils.showShortToast("退出登录成功!")
            }
        }
    }
}
