/*
 * Supplies rows for a RecyclerView of NewsContextEntity items: each time a new row view is needed,
 * onCreateView inflates item_news through data binding and wraps the binding in a
 * NewsContextHolder along with this adapter.
 */
package com.common.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.common.base.BaseRecyclerViewAdapterKt
import com.common.ui.adapter.holder.NewsContextHolder
import com.common.viewmodel.entities.NewsContextEntity
import com.cymetor.R
import com.cymetor.databinding.ItemNewsBinding

class NewsContextAdapter : BaseRecyclerViewAdapterKt<NewsContextEntity, NewsContextHolder>() {

    override fun onCreateView(parent: ViewGroup, viewType: Int): NewsContextHolder {
        // The parent gives the row its layout params, while false leaves attaching it to the
        // RecyclerView.
        val binding: ItemNewsBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.item_news,
                parent,
                false
            )
        return NewsContextHolder(binding,this)
    }

}
