/*
 * Base view holder rooted at a data binding's root view, which keeps that view's context;
 * subclasses supply the binding and click wiring, while the two click hooks default to doing
 * nothing.
 */
package com.common.base

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerViewHolderKt<E, VB : ViewDataBinding> constructor(
 mBinding: VB, mAdapter: BaseRecyclerViewAdapterKt<*, *>
) : RecyclerView.ViewHolder(mBinding.root) {

    val mContext: Context = mBinding.root.context

    abstract fun setDataBinding(entity: E, position: Int)

    abstract fun onDataBindingClickListener(entity: E, position: Int)

    open fun onItemClickListener(view: View, entity: E, position: Int) {}

    fun onLongItemClickListener(view: View, entity: E, position: Int) {}

}
