/*
 * Lays out an optional header row, then the data list, then an optional footer row, and maps
 * adapter positions to data indexes by subtracting one when a header exists. Subclasses build
 * normal rows through onCreateView and fill them through the holder's setDataBinding. Header and
 * footer views get a plain holder that binds nothing. Grid and staggered-grid layouts give the
 * header and footer a full row. On a click, the adapter-level listener runs first and then the
 * holder's hook.
 */
package com.common.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class BaseRecyclerViewAdapterKt<E, VH : BaseRecyclerViewHolderKt<E, *>>
    : RecyclerView.Adapter<VH>() {

    /**
     * View types: the header is 0, the footer is 1, and every data row reports 2, which is the
     * value onCreateView receives.
     */
    private var TYPE_HEADER = 0
    private val TYPE_FOOTER = 1
    private val TYPE_NORMAL = 2

    private var mHeaderView: View? = null
    private var mFooterView: View? = null

    /**
     * Assigned only in onCreateViewHolder, so reading it before the first holder is created throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mContext: Context
    protected var mRecyclerView: RecyclerView? = null
    protected var mData: MutableList<E> = ArrayList()
    /**
     * The defaults are no-op lambdas, so the listeners can be invoked without null checks.
     */
    protected var onItemClickListener: (View, E, Int) -> Unit = { _, _, _ -> }
    protected var onLongItemClickListener: (View, E, Int) -> Unit = { _, _, _ -> }

    /**
     * Takes the caller's list by reference and sends no change notification.
     */
    fun setData(mData: MutableList<E>) {this.mData = mData}

    fun addDataAll(mData: List<E>) {
        this.mData.addAll(mData)
        // The inserted range starts at the old data size, so adding 3 items to 5 notifies a range
        // starting at 5 with count 3.
        notifyItemRangeInserted(this.mData.size - mData.size, mData.size)
    }

    val dataSize: Int get() = mData.size

    val data: MutableList<E> get() = mData

    /**
     * 点击事件
     */
    fun addOnItemClickListener(
        onItemClickListener: ((view: View, entity: E, position: Int) -> Unit) = { _, _, _ -> }
    ) {this.onItemClickListener = onItemClickListener}

    /**
     * 长按点击事件
     */
    fun addOnLongItemClickListener(
        onLongItemClickListener: ((view: View, entity: E, position: Int) -> Unit) = { _, _, _ -> }
    ) {this.onLongItemClickListener = onLongItemClickListener}

    /**
     * Open so a subclass can intercept clicks before, or instead of, the registered listener.
     */
    open fun onItemClickEventTransfer(view: View, entity: E, position: Int) {
        onItemClickListener.invoke(view, entity, position)
    }

    fun onItemLongClickEventTransfer(view: View, entity: E, position: Int) {
        onLongItemClickListener.invoke(view, entity, position)
    }

    abstract fun onCreateView(parent: ViewGroup, viewType: Int): VH

    /**
     * Each call replaces the header and announces an insertion at row 0.
     */
    open fun addHeader(mHeader: View) {
        mHeaderView = mHeader
        notifyItemInserted(0)
    }

    open fun addFooter(mFooter: View) {
        mFooter.apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        }
        // Only the first footer is kept, and only it is announced, at the last row; later calls
        // just reset their layout params.
        val added = mFooterView == null
        if (added) mFooterView = mFooter
        // Reinstalls the span lookup so that a grid shows the footer across a full row; it does
        // nothing before the adapter is attached.
        ifGridLayoutManager()
        if (added) notifyItemInserted(itemCount - 1)
    }

    private fun ifGridLayoutManager() {
        val itemManager = mRecyclerView?.layoutManager ?: return
        if (itemManager !is GridLayoutManager) return
        itemManager.let {
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The header and footer take every span, for example 3 of 3 in a three-column
                    // grid, while data rows take one.
                    return if(getItemViewType(position) == TYPE_HEADER ||
                        getItemViewType(position) == TYPE_FOOTER) it.spanCount else 1
                }
            }
        }
    }
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
        // Only a layout manager that is already set when the adapter attaches is seen here.
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) { //判断是否为GridLayoutManager
            manager.let {
                // 如果是Header、Footer的话,会占领SpanCount个位置,否则只占1个位置
                it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if(getItemViewType(position) == TYPE_HEADER ||
                            getItemViewType(position) == TYPE_FOOTER) it.spanCount else 1
                    }
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        // 只有类型是StaggeredGridLayoutManager时才使满条目可用
        val p = holder.itemView.layoutParams
        if (p is StaggeredGridLayoutManager.LayoutParams) {
            // 只为Header、footerView设置满占属性
            p.isFullSpan =
                getItemViewType(holder.layoutPosition) == TYPE_HEADER || getItemViewType(holder.layoutPosition) == TYPE_FOOTER
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (mHeaderView != null && position == 0) {
            return TYPE_HEADER
        }
        // The footer is the last row, after the header (if any) and the data.
        if (mFooterView != null && position == itemCount - 1) {
            return TYPE_FOOTER
        }
        return TYPE_NORMAL
    }

    override fun getItemId(position: Int): Long { return super.getItemId(position) }

    /**
     * The data size plus one each for the header and footer, so 5 items with both give 7 rows, and
     * the footer sits at row 6.
     */
    override fun getItemCount(): Int {
        var itemCount = mData.size
        if (mHeaderView != null) itemCount++
        if (mFooterView != null) itemCount++
        return itemCount
    }

    private fun getRealPosition(viewHolder: VH): Int {
        val layoutPosition = viewHolder.layoutPosition
        // Under a header, layout position 3 maps to data index 2; without a header, the position
        // is used as is.
        return if (mHeaderView == null) layoutPosition else layoutPosition - 1
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        var mPosition = position
        // Header and footer rows get no binding and no listeners.
        if (getItemViewType(mPosition) == TYPE_HEADER || getItemViewType(mPosition) == TYPE_FOOTER) {
        } else {
            // The data index comes from the holder's layout position, not from the position
            // argument.
            mPosition = getRealPosition(holder)
            val entity = mData[mPosition]
            holder.itemView.setOnClickListener {
                // Both listeners get the adapter position captured at bind time, which includes
                // the header offset, while setDataBinding below gets the data index.
                onItemClickListener.invoke(it, entity, position)
                holder.onItemClickListener(it, entity, position)
            }

            holder.itemView.setOnLongClickListener {
                onLongItemClickListener.invoke(it, entity, position)
                holder.onLongItemClickListener(it, entity, position)
                // Returning false leaves the long press unconsumed.
                false
            }

            // DataBinding的数据
            holder.setDataBinding(entity, mPosition)
            holder.onDataBindingClickListener(entity, mPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // The context is refreshed from the parent each time a holder is created.
        mContext = parent.context
        when {
            mHeaderView != null && viewType == TYPE_HEADER -> {
                // Header and footer views go through DataBindingUtil.bind, so they are expected to
                // be roots of data-binding layouts; the result is cast to VH unchecked.
                return DataBindingUtil.bind<ViewDataBinding>(mHeaderView!!)?.let {
                    ViewHolder<E, BaseRecyclerViewAdapterKt<E, VH>>(it, this)
                } as VH
            }
            mFooterView != null && viewType == TYPE_FOOTER -> {
                return DataBindingUtil.bind<ViewDataBinding>(mFooterView!!)?.let {
                    ViewHolder<E, BaseRecyclerViewAdapterKt<E, VH>>(it, this)
                } as VH
            }
            else -> return onCreateView(parent, viewType)
        }
    }
    /**
     * Used only for the header and footer, so both binding hooks are left empty.
     */
    class ViewHolder<E, RA : BaseRecyclerViewAdapterKt<*, *>>
        constructor(mBinding: ViewDataBinding, mAdapter: RA) : BaseRecyclerViewHolderKt<E,
            ViewDataBinding>(mBinding, mAdapter) {
        override fun setDataBinding(entity: E, position: Int) {}
        override fun onDataBindingClickListener(entity: E, position: Int) {}
    }
}
