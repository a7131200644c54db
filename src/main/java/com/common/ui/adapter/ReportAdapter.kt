/*
 * Drives a RecyclerView of entry rows that all use one inflated layout, relabelled by the view
 * holder subclass that the adapter's constructor type selects for every row. resize sets how many
 * ReportEntity objects live in datas, then calls notifyDataSetChanged. Each holder copies an
 * entity's three values into its three EditTexts. It writes later edits straight back into that
 * same entity through text watchers. Callers read datas to collect what was typed, and rows that
 * resize removes take their text with them.
 */
package com.common.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.common.viewmodel.entities.ReportEntity
import com.cymetor.R
import com.cymetor.databinding.ViewItemReportBinding

/**
 * 发货录入 Adapter
 *
 */
class ReportAdapter(val type: Int) : RecyclerView.Adapter<ReportAdapter.ReportVH>() {

    /**
     * These modes are passed as type and double as the view type, so onCreateViewHolder maps each
     * one to exactly one holder class.
     */
    companion object {
        const val TYPE_KAMI = 1
        const val TYPE_KUAIDI = 2
        const val TYPE_KAMI_MIAN = 3
    }

    /**
     * The bound holders' watchers change these entities in place, so reading this list after
     * editing yields the typed values. resize is the only method here that changes its length.
     */
    val datas = arrayListOf<ReportEntity>()

    /**
     * 调整数据
     */
    fun resize(size: Int) {
        // Caps the requested count at 20, and only the TYPE_KAMI_MIAN branch uses it. For example,
        // size 25 gives 20 and size 7 gives 7.
        var maxSize = Math.min(size, 20) //最多录入20个
        when (type) {
            // In this mode and in TYPE_KUAIDI, size is ignored and the list is forced to exactly
            // one entry. An existing single entry is kept with its text rather than being replaced
            // by a blank one.
            TYPE_KAMI -> {
                //卡密只录入一个
                if (datas.size != 1) {
                    datas.clear()
                    datas.add(ReportEntity(type, "", "", ""))
                }
            }
            TYPE_KUAIDI -> {
                //快递单号只录入一个
                if (datas.size != 1) {
                    datas.clear()
                    datas.add(ReportEntity(type, "", "", ""))
                }
            }
            TYPE_KAMI_MIAN -> {
                //按数量增减录入项
                if (maxSize < datas.size) {
                    // Removes from the end, so earlier rows keep their entered values. With 20
                    // entries and size 3, the last 17 are dropped.
                    while (datas.size > maxSize) {
                        datas.removeAt(datas.size - 1)
                    }
                } else if (maxSize > datas.size) {
                    // Appends blank entries after the existing ones. With 5 entries and size 12,
                    // indices 5 through 11 are added.
                    for (index in datas.size until maxSize) {
                        datas.add(index, ReportEntity(type, "", "", ""))
                    }
                }
            }
        }
        // Runs on every resize, even when the list did not change, so all visible rows rebind.
        notifyDataSetChanged()
    }

    /**
     * Every row reports the adapter's single mode, so one adapter never mixes holder classes.
     */
    override fun getItemViewType(position: Int): Int {
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportVH {
        return when (viewType) {
            TYPE_KAMI -> KaQuanVH(
                DataBindingUtil.inflate<ViewItemReportBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.view_item_report,
                    parent,
                    false
                )
            )
            TYPE_KUAIDI -> LiPinVH(
                DataBindingUtil.inflate<ViewItemReportBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.view_item_report,
                    parent,
                    false
                )
            )
            TYPE_KAMI_MIAN -> KaQuanMianVH(
                DataBindingUtil.inflate<ViewItemReportBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.view_item_report,
                    parent,
                    false
                )
            )
            else -> null!!
        }
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: ReportVH, position: Int) {
        // The holder receives the list's own entity object, and its watchers later write edits
        // into that object.
        holder.bind(datas[position])
    }


    /**
     * 录入基类型
     */
    abstract class ReportVH(protected val mBinding: ViewItemReportBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        /**
         * 绑定数据
         */
        abstract fun bind(data: ReportEntity)

        /**
         * Holders are recycled, so an EditText may still carry the watcher installed for the
         * entity it showed before. That watcher is kept in the view's tag and removed here first.
         * Without this, typing would also overwrite the old entity. The new watcher forwards only
         * the afterTextChanged text and is stored in the tag for the next bind.
         */
        protected fun resetWatcher(view: EditText, watcher: TextChangeWatcher) {
            if (view.tag != null) {
                if (view.tag is TextWatcher) {
                    view.removeTextChangedListener(view.tag as TextWatcher)
                }
            }
            val watch = object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    watcher.afterChange(s.toString())
                }
            }
            view.addTextChangedListener(watch)
            view.tag = watch
        }

        protected interface TextChangeWatcher {
            fun afterChange(str: String)
        }
    }

    class KaQuanVH(mBinding: ViewItemReportBinding) : ReportVH(mBinding) {
        init {
            mBinding.kaNum.text = "卡号"
            mBinding.inputKaNum.hint = "请输入卡号"

            mBinding.inputName1.text = "卡密1"
            mBinding.inputValue1.hint = "请输入密码1"

            mBinding.inputName2.text = "卡密2"
            mBinding.inputValue2.hint = "请输入密码2"
        }

        /**
         * Each field gets its new watcher before setText. The setText call therefore fires
         * afterChange and writes the same value back into data. Fields map from top to bottom onto
         * value1, value2 and value3.
         */
        override fun bind(data: ReportEntity) {
            //卡号
            resetWatcher(mBinding.inputKaNum, object : TextChangeWatcher {
                override fun afterChange(str: String) {
                    data.value1 = str
                }
            })
            mBinding.inputKaNum.setText(data.value1)
            //卡密
            resetWatcher(mBinding.inputValue1, object : TextChangeWatcher {
                override fun afterChange(str: String) {
                    data.value2 = str
                }
            })
            mBinding.inputValue1.setText(data.value2)
            //卡密2
            resetWatcher(mBinding.inputValue2, object : TextChangeWatcher {
                override fun afterChange(str: String) {
                    data.value3 = str
                }
            })
            mBinding.inputValue2.setText(data.value3)
        }
    }

    /**
     * Uses the same labels, hints and field mapping as KaQuanVH. Only the mode that creates it
     * differs.
     */
    class KaQuanMianVH(mBinding: ViewItemReportBinding) : ReportVH(mBinding) {

        init {
            mBinding.kaNum.text = "卡号"
            mBinding.inputKaNum.hint = "请输入卡号"

            mBinding.inputName1.text = "卡密1"
            mBinding.inputValue1.hint = "请输入密码1"

            mBinding.inputName2.text = "卡密2"
            mBinding.inputValue2.hint = "请输入密码2"
        }

        override fun bind(data: ReportEntity) {
            //卡号
            resetWatcher(mBinding.inputKaNum, object : TextChangeWatcher {
                override fun afterChange(str: String) {
                    data.value1 = str
                }
            })
            mBinding.inputKaNum.setText(data.value1)
            //卡密
            resetWatcher(mBinding.inputValue1, object : TextChangeWatcher {
                override fun afterChange(str: String) {
                    data.value2 = str
                }
            })
            mBinding.inputValue1.setText(data.value2)
            //卡密2
            resetWatcher(mBinding.inputValue2, object : TextChangeWatcher {
                override fun afterChange(str: String) {
                    data.value3 = str
                }
            })
            mBinding.inputValue2.setText(data.value3)
        }
    }

    class LiPinVH(mBinding: ViewItemReportBinding) : ReportVH(mBinding) {
        init {
            mBinding.kaNum.text = "收件人姓名"
            mBinding.inputKaNum.hint = "请输入收件人"

            mBinding.inputName1.text = "快递公司"
            mBinding.inputValue1.hint = "请输入快递公司名称"

            mBinding.inputName2.text = "快递单号"
            mBinding.inputValue2.hint = "请输入快递单号"
        }

        /**
         * Unlike the other holders, the top field maps to value3 and the two lower fields to
         * value1 and value2. Code that reads datas in TYPE_KUAIDI mode must use that order.
         */
        override fun bind(data: ReportEntity) {
            //收件人
            resetWatcher(mBinding.inputKaNum, object : TextChangeWatcher {
                override fun afterChange(str: String) {
                    data.value3 = str
                }
            })
            mBinding.inputKaNum.setText(data.value3)
            //物流名
            resetWatcher(mBinding.inputValue1, object : TextChangeWatcher {
                override fun afterChange(str: String) {
                    data.value1 = str
                }
            })
            mBinding.inputValue1.setText(data.value1)
            //物流单号
            resetWatcher(mBinding.inputValue2, object : TextChangeWatcher {
                override fun afterChange(str: String) {
                    data.value2 = str
                }
            })
            mBinding.inputValue2.setText(data.value2)
        }
    }
}
