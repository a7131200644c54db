/*
 * Binds a NewsContextEntity to a news row, loading the author's head and the news image with
 * Glide, and makes the shape view open a share dialog. The type picked there is passed with the
 * news title, detail and href to WXEntryActivity.share.
 */
package com.common.ui.adapter.holder

import com.bumptech.glide.Glide
import com.common.base.BaseRecyclerViewHolderKt
import com.common.ui.adapter.NewsContextAdapter
import com.common.ui.dialogs.WxShareDialog
import com.common.viewmodel.entities.NewsContextEntity
import com.cymetor.databinding.ItemNewsBinding
import com.cymetor.wxapi.WXEntryActivity

class NewsContextHolder(var mBinding: ItemNewsBinding, var mAdapter: NewsContextAdapter) :
    BaseRecyclerViewHolderKt<NewsContextEntity, ItemNewsBinding>(mBinding, mAdapter) {

    /**
     *  entity：绑定对象
     *  position：当前索引
     */
    override fun setDataBinding(entity: NewsContextEntity, position: Int) {
        mBinding?.news = entity

        Glide.with(mContext).load(entity.user_head).into(mBinding?.userPhoto!!)
        Glide.with(mContext).load(entity.img).into(mBinding?.newsImg!!)
    }

    override fun onDataBindingClickListener(entity: NewsContextEntity, position: Int) {
        // The listener captures this entity, so it shares the news bound when the listener was
        // set.
        mBinding?.shape?.setOnClickListener {
             shareDialog(entity)
        }


    }

    private fun shareDialog(news: NewsContextEntity) {
        // let runs only when mContext is non-null, so no dialog appears without a context.
        mContext?.let {
             val dialog=  WxShareDialog(it,   object : WxShareDialog.OnShareSelectListener {
                override fun OnSelected(type: Int) {
                  // The share uses the captured news, not whatever the row holds at the time of
                  // selection.
                  WXEntryActivity.share(mContext, type, news.title, news.detail, news.href)
                }
            })
            dialog?.show()
        }

    }
}
