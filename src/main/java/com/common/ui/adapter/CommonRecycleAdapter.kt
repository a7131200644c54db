/*
 * Shows CommonRecycleEntity cards whose heading labels depend on a type fixed at construction and
 * whose gradient comes from each entity. The holder writes the headings once, in init, from the
 * adapter's type, then setDataBinding binds the entity and recolours the card. setDatas swaps in a
 * whole new list.
 */
package com.common.ui.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.common.base.BaseRecyclerViewAdapterKt
import com.common.base.BaseRecyclerViewHolderKt
import com.common.ui.activitis.CommonRecycleActivity
import com.common.viewmodel.entities.CommonRecycleEntity
import com.cymetor.R
import com.cymetor.databinding.ViewItemCommonRecycleBinding

class CommonRecycleAdapter(private val type: Int) : BaseRecyclerViewAdapterKt<CommonRecycleEntity, CommonRecycleAdapter.CommonRecycleVH>() {
    override fun onCreateView(parent: ViewGroup, viewType: Int): CommonRecycleVH {
        val binding: ViewItemCommonRecycleBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_item_common_recycle, parent, false)
        return CommonRecycleVH(binding, this)
    }

    /**
     * Replaces all rows with datas1 and redraws every one; an empty list clears the view.
     */
    fun setDatas(datas1: List<CommonRecycleEntity>) {
        data.clear()
        data.addAll(datas1)
        notifyDataSetChanged()
    }

    class CommonRecycleVH(
        val mBinding: ViewItemCommonRecycleBinding,
        mAdapter: CommonRecycleAdapter
    ) :
        BaseRecyclerViewHolderKt<CommonRecycleEntity, ViewItemCommonRecycleBinding>(mBinding, mAdapter) {
        init {
            // The three known types use the same four labels, but only TYPE_BANK also swaps the
            // card drawable; any other type leaves list empty, so no label is written.
            var list = arrayListOf<String>()
            when (mAdapter.type) {
                CommonRecycleActivity.TYPE_MILEAGE -> {
                    list.addAll(arrayListOf("优势", "起兑单位", "会员积分价值", "积分价值"))
                }
                CommonRecycleActivity.TYPE_BANK -> {
                    mBinding.bg.setBackgroundResource(R.drawable.bank_background)
                    list.addAll(arrayListOf("优势", "起兑单位", "会员积分价值", "积分价值"))
                }
                CommonRecycleActivity.TYPE_COUPON ->{
                    list.addAll(arrayListOf("优势", "起兑单位", "会员积分价值", "积分价值"))
                }
            }
            // Label i goes into child i of titleContainer, so it needs at least four children,
            // each a TextView, or the cast throws.
            for ((index,value) in list.withIndex()){
                (mBinding.titleContainer.getChildAt(index) as TextView).text=value
            }
        }

        override fun setDataBinding(entity: CommonRecycleEntity, position: Int) {
            mBinding.entity=entity
            initBg(entity)
        }

        /**
         * 设置卡片的背景和标题的字体颜色
         */
        private fun initBg(entity: CommonRecycleEntity) {
            val bg = mBinding.bg
            // mutate() keeps this row's colour change off the drawable state shared with other
            // views loaded from the same resource; the cast requires a GradientDrawable
            // background.
            val background = bg.background.mutate()
            val drawable: GradientDrawable = background as GradientDrawable
            drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            // Gradient runs left to right, for example "#FF0000" to "#0000FF" gives red fading to
            // blue; parseColor throws IllegalArgumentException on an unrecognised colour string.
            drawable.colors = intArrayOf(
                Color.parseColor(entity.background_color1),
                Color.parseColor(entity.background_color2)
            )
            mBinding.tvGoto.setTextColor(Color.parseColor(entity.background_color1))
            mBinding.bg.background = drawable
        }

        override fun onDataBindingClickListener(entity: CommonRecycleEntity, position: Int) {
        }
    }
}
