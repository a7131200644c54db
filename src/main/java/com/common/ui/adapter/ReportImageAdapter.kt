/*
 * Displays a list of image slots held as strings in datas, where an empty string marks a slot with
 * no picture yet. resize sets how many slots exist, based on type, and then redraws all rows.
 * onBindViewHolder shows the select_img placeholder for empty slots and hands any other string to
 * loadImageForUrl. Every tap is passed to callback with the row's position, and taps are dropped
 * while callback is null.
 */
package com.common.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.extension.loadImageForUrl
import com.cymetor.R
import com.cymetor.databinding.ItemImageReportBinding
import kotlin.math.min

/**
 * type decides how resize treats the list: TYPE_KUAIDI and TYPE_KAMI_MIAN get the requested count,
 * and every other value, TYPE_KAMI included, gets exactly one slot.
 */
class ReportImageAdapter(val type :Int) : RecyclerView.Adapter<ReportImageAdapter.ReportImgVH>(){
    companion object {
        //卡密凭证
        const val TYPE_KAMI = 1
        //快递凭证
        const val TYPE_KUAIDI = 2
        //卡密免
        const val TYPE_KAMI_MIAN = 3
    }

    val datas = ArrayList<String>()
    //用于resize
    fun resize(size: Int) {


        // Caps the count at 20. For example, resize(25) on two entries appends 18 empty slots,
        // resize(3) on five entries drops the last two, and resize(0) leaves no rows.
        val maxSize = min(size, 20)
        when (type){
            //快递，卡密免下单 ，resize就是直接设置相应的数量
            TYPE_KUAIDI , TYPE_KAMI_MIAN -> {
                if (maxSize < datas.size) {
                    while (datas.size > maxSize) {
                        datas.removeAt(datas.size - 1)
                    }
                } else if (maxSize > datas.size) {
                    // n always equals the current size here, so each add appends at the end.
                    for (n in datas.size until maxSize) {
                        datas.add(n, "")
                    }
                }
            }
            else -> {
                //卡密凭证只能有一个
                //列表项个数不为1,说明没有图片
                if (datas.size != 1) {
                    // The size argument is ignored in this branch, and a single existing entry,
                    // whether it holds a picture or not, is kept as it is.
                    datas.clear()
                    datas.add("")
                }
            }
        }
        // Entries may be added or removed anywhere, so every row is refreshed.
        notifyDataSetChanged()
    }

    class ReportImgVH(val mBinding: ItemImageReportBinding) : RecyclerView.ViewHolder(mBinding.root){
        fun bind(path :String){
        }
    }
    var  callback :ClickCallback? = null
    interface ClickCallback{
        fun onClick(position: Int)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportImgVH {

        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_image_report,
            parent,
            false
        ) as ItemImageReportBinding
        return ReportImgVH(dataBinding)
    }

    override fun getItemCount(): Int {

        return datas.size
    }

    override fun onBindViewHolder(holder: ReportImgVH, position: Int) {
        val data = datas[position]
        //是否有图，没图就展示占位布局，有图了展示图片
        if (data.isNullOrEmpty()){
            // A recycled row drops the picture it showed (or is still loading), so the
            // placeholder shows through.
            Glide.with(holder.itemView).clear(holder.mBinding.selectImg)
            holder.mBinding.selectImg.setBackgroundResource(R.drawable.select_img)

            holder.itemView.setOnClickListener(){
                callback?.onClick(position)

            }
        }else{
            val selectImg = holder.mBinding.selectImg
            loadImageForUrl(selectImg,data)
            holder.itemView.setOnClickListener(){
                callback?.onClick(position)

            }

        }
    }

}
