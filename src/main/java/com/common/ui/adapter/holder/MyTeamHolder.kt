/*
 * Binds a NextAllEntity to a team row, loading its head image with Glide, and makes the dial
 * button call the entity's phone. A call first checks the CALL_PHONE permission; if it is missing,
 * the hosting Activity is asked for it and the tap does nothing more, so the user must tap again
 * after granting.
 */
package com.common.ui.adapter.holder

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.common.base.BaseRecyclerViewHolderKt
import com.common.ui.adapter.MyTeamAdapter
import com.common.viewmodel.entities.NextAllEntity
import com.cymetor.databinding.ItemMyTeamBinding

class MyTeamHolder(var mBinding: ItemMyTeamBinding, var mAdapter: MyTeamAdapter) :
    BaseRecyclerViewHolderKt<NextAllEntity, ItemMyTeamBinding>(mBinding, mAdapter) {

    /**
     *  entity：绑定对象
     *  position：当前索引
     */
    override fun setDataBinding(entity: NextAllEntity, position: Int) {
        mBinding?.next = entity

        Glide.with(mContext).load(entity.head).into(mBinding?.headPhoto!!)
    }

    override fun onDataBindingClickListener(entity: NextAllEntity, position: Int) {
        mBinding?.dialNumber?.setOnClickListener {
            call(entity.phone)
        }

    }
    /**
     * Returns true only when the permission is already granted; otherwise it starts a request and
     * returns false at once, since the answer arrives later in the Activity.
     */
    fun checkReadPermission(string_permission: String, request_code: Int): Boolean {
        var flag = true
        //进行权限请求
        if (ContextCompat.checkSelfPermission(mContext, string_permission)
            != PackageManager.PERMISSION_GRANTED
        ) {
            flag = false;
            // The cast requires mContext to be an Activity; any other Context throws here.
            ActivityCompat.requestPermissions(
                mContext as Activity,
                arrayOf(string_permission),
                request_code
            );
        }
        return flag;
    }

    /**
     * Passed with the permission request so the Activity's result callback can tell this request
     * apart.
     */
    val REQUEST_CALL_PERMISSION = 10111
    fun call(telPhone: String?) {
        if (checkReadPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION)) {
            try {
                //激活系统的拨号组件
                var intent = Intent()
                intent.action = Intent.ACTION_CALL
                // A phone of "123" gives tel:123, and a null phone gives tel:null.
                intent.data = Uri.parse("tel:" + telPhone)
                mContext.let { (it as Activity).startActivity(intent) }
            } catch (e: Exception) {
                // Failures from startActivity are logged and swallowed, so the tap just does
                // nothing.
                Log.d("拨打电话", e.toString())
            }
        }
    }
}
