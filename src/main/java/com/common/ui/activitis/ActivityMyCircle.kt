/*
 * Shows the user's circle: their avatar, an optional referrer with an avatar and a dial button,
 * and a list of team members. Data arrives through the view model's observable, which fills the
 * views and the adapter. Pulling to refresh empties the list and asks the view model to search
 * again, and autoRefresh starts that first load. Dialing checks the CALL_PHONE permission,
 * requests it when it is missing, and places the call only if it is already granted.
 */
package com.common.ui.activitis

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.common.base.BaseActivity
import com.common.ui.adapter.MyTeamAdapter
import com.common.util.StatusBarCommon
import com.common.viewmodel.MyCircleViewModel
import com.dratefen.viewmodel.ViewModelProviders
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.cymetor.R
import com.cymetor.databinding.FragmentMyCircleBinding

class ActivityMyCircle : BaseActivity() ,View.OnClickListener{

    private var mBinding :FragmentMyCircleBinding? = null

    var phone : String? =""
    internal val mViewModel : MyCircleViewModel by lazy {
        ViewModelProviders.of(this).get(MyCircleViewModel::class.java)
    }

    /**
     * Request code sent with the CALL_PHONE permission request.
     */
    val REQUEST_CALL_PERMISSION = 10111

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(mActivity, R.layout.fragment_my_circle)


        mBinding?.run {
            setClickListener(this@ActivityMyCircle)
            textTitleTitle?.text ="我的圈子"
            layoutTitle?.setPadding(0,StatusBarCommon.findStatusBarHeight(mActivity),0,0)

            val myTeamAdapter = MyTeamAdapter()

            recyclerView.layoutManager= LinearLayoutManager(mActivity)

            recyclerView.adapter = myTeamAdapter

            mViewModel.getLiveObservableData().observe(this@ActivityMyCircle, Observer {

                setCircle(it.data)

                // The referrer views are only made visible when prev is present and are never
                // hidden here, so they stay shown after a later result without prev.
                it.data?.prev?.run {
                    // Stored for the dial_phone click.
                    this@ActivityMyCircle.phone = this.phone

                    myReferrerTitle?.visibility = View.VISIBLE

                    myReferrerCon?.visibility = View.VISIBLE

                    //上级头像
                    Glide.with(mContext).load(this.head).into(recommendAvatar)

                }

                //头像
                Glide.with(mContext).load(it.data?.img).into(avatar)

                //recycle 列表 数据
                it.data?.nextAll?.let {list->

                    myTeamAdapter.addDataAll(list)

                }

                // Runs even when nextAll is null, after the refresh listener has already cleared
                // the list.
                myTeamAdapter.notifyDataSetChanged()

            })

            smartRefreshLayout.setOnRefreshListener(OnRefreshListener { refreshLayout ->
               //refresh data
                val mySize = myTeamAdapter.dataSize

                myTeamAdapter.data.clear()

                myTeamAdapter.notifyItemRangeRemoved(0,mySize)

                mViewModel.searchMyCircle(this@run.smartRefreshLayout)

            })

            // Triggers the refresh listener above, which performs the first load.
            smartRefreshLayout.autoRefresh()
        }

    }

    /**
     * Returns true only when the permission is already granted; otherwise it starts a request and
     * returns false, so the caller does nothing this time.
     */
    fun checkReadPermission(string_permission: String, request_code: Int): Boolean {
        var flag = false
        //获取权限
        if (ContextCompat.checkSelfPermission(mContext, string_permission) != PackageManager.PERMISSION_GRANTED) {
            // mContext is cast to Activity, because requestPermissions needs one.
            ActivityCompat.requestPermissions(mContext as Activity, arrayOf(string_permission), request_code)
        } else {
            flag = true
        }
        return flag
    }

    //传入的telPhone就是要拨打的电话号码
    fun call(telPhone: String?) {
        val hasCallPermission = checkReadPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION)
        if (hasCallPermission) {
            // Failures when starting the call intent are caught and only logged.
            try {
                //Intent.ACTION_CALL直接跳过转到拨号界面直接拨打电话
                val intent = Intent()
                intent.action = Intent.ACTION_CALL
                intent.data = Uri.parse("tel:$telPhone")
                mContext.startActivity(intent)
            } catch (e: Exception) {
                Log.d("拨打电话",e.toString())
            }

        }
    }
    override fun onClick(v: View?) {

        when(v?.id){

            R.id.dial_phone ->{

                //可以直接拨打电话
                call(phone)
            }

            R.id.go_back ->{

                finish()
            }
        }
    }

}
