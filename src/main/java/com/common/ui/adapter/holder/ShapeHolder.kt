/*
 * Binds one share-poster row by loading the share image and QR code into their views. A long press
 * on the poster layout draws that layout into a bitmap and shrinks it to half size. It then opens
 * a share dialog, and the chosen type is passed with the item's title, detail and bitmap to
 * WXEntryActivity.share.
 */
package com.common.ui.adapter.holder

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.view.View

import com.bumptech.glide.Glide
import com.common.base.BaseRecyclerViewHolderKt
import com.common.ui.adapter.ShapeAdapter
import com.common.ui.dialogs.WxShareDialog
import com.common.viewmodel.entities.NewsContextEntity
import com.cymetor.databinding.ItemShapePosterBinding
import com.cymetor.wxapi.WXEntryActivity

import java.text.ParseException

class ShapeHolder(var mBinding: ItemShapePosterBinding, var mAdapter: ShapeAdapter) : BaseRecyclerViewHolderKt<NewsContextEntity, ItemShapePosterBinding>(mBinding, mAdapter) {

    override fun setDataBinding(entity: NewsContextEntity, position: Int) {
        mBinding?.notice = entity
        Glide.with(mContext).load(entity.share_img).into(mBinding?.ivPhoto!!)
        Glide.with(mContext).load(entity.my_link).into(mBinding?.qrCode!!)

    }

    override fun onDataBindingClickListener(entity: NewsContextEntity, position: Int) {
        mBinding?.layoutTitle?.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                shareDialog(entity)
                // Returning false leaves the long press unconsumed.
                return false
            }
        })
    }

    /**
     * 分享对话框  长按图片弹出对话
     */
    @Throws(ParseException::class)
    private fun shareDialog(item: NewsContextEntity) {

        // The snapshot takes the layout's current on-screen size in ARGB_8888.
        val cacheBitmap = Bitmap.createBitmap(mBinding?.layoutTitle?.width!!, mBinding?.layoutTitle?.height!!, Bitmap.Config.ARGB_8888)
        val c = Canvas(cacheBitmap)
        mBinding?.layoutTitle?.layout(0, 0, mBinding?.layoutTitle?.width!!, mBinding?.layoutTitle?.height!!)
        mBinding?.layoutTitle?.draw(c)

        val matrix = Matrix()
        // Halves both sides, so a 600x800 snapshot becomes 300x400, filtered because the last
        // createBitmap argument is true.
        matrix.postScale(0.5F, 0.5F)
        var bmp = Bitmap.createBitmap(cacheBitmap, 0, 0, cacheBitmap.width, cacheBitmap.height, matrix, true)
        // With no context, no dialog is shown and nothing is shared.
        mContext?.let {
            val shareDialog = WxShareDialog(it,
                    object : WxShareDialog.OnShareSelectListener {
                        override fun OnSelected(type: Int) {
                            WXEntryActivity.share(mContext, type, item.title, item.detail, bmp)
                        }

                    })
            shareDialog.show()
        }

    }
}
