/*
 * Collects a report form for one record and submits it as a multipart request. The launch extras
 * ID and TYPE select which id field is sent and which mode both list adapters use. A quantity
 * field controls how many rows both adapters show. The image grid picks each photo through
 * ImageSelectUtil: a click stores a one-shot callback in the activity, and onActivityResult hands
 * it the result. On submit, the code checks the input for the adapter's mode, builds the parts and
 * finishes the screen when the server returns code 0.
 */
package com.common.ui.activitis

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.common.base.BaseActivity
import com.common.service.MyApi
import com.common.ui.adapter.ReportAdapter
import com.common.ui.adapter.ReportImageAdapter
import com.common.util.ImageSelectUtil
import com.common.util.LogCommon
import com.common.util.StatusBarCommon
import com.common.util.ToastUtils
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import com.cymetor.R
import com.cymetor.databinding.ActivityReportBinding

import java.io.File
import java.net.URLEncoder

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ReportActivity : BaseActivity() {

    companion object {
        /**
         * Launches the screen; onCreate reads ID with a non-null assertion, so callers must always
         * pass one, while a missing TYPE falls back to 0.
         */
        fun start(context: Context, id: String, type: Int) {
            context.startActivity(
                Intent(context, ReportActivity::class.java)
                    .putExtra("ID", id)
                    .putExtra("TYPE", type)
            )
        }

        /**
         * Builds a plain text form field for the multipart body.
         */
        fun create2(key: String, value: String) = MultipartBody.Part.createFormData(key, value)
        /**
         * Builds a file part with the file name URL-encoded as UTF-8, so names with non-ASCII
         * characters travel as percent escapes; every file is labelled image/jpeg whatever its
         * real format.
         */
        fun create3(key: String, file: File) = MultipartBody.Part.createFormData(
            key,
            URLEncoder.encode(file.name, "UTF-8"),
            file.asRequestBody("image/jpeg".toMediaType())
        )
    }

    var mBinding: ActivityReportBinding? = null
    /**
     * Reused by every submit and cleared at its start, so a second tap does not resend the fields
     * from the first.
     */
    val parts = arrayListOf<MultipartBody.Part>()
    var remark: String? = ""
    /**
     * Kept so dispatchTouchEvent can tell whether the quantity field holds focus.
     */
    var inputView: EditText? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_report)
        mBinding?.run {
            includeTitle.layoutTitle.setPadding(
                0,
                StatusBarCommon.findStatusBarHeight(mActivity),
                0,
                0
            )
            includeTitle.textTitleTitle.text = "填写报单"
            inputView = inputValue
            // Throws if the activity was started without an ID extra.
            val id = intent.getStringExtra("ID")!!
            val type = intent.getIntExtra("TYPE", 0)
            if (type == 3) {
                mianZhi.visibility = View.VISIBLE
            } else if (type == 1) {
                inputName.text = "里程数量"
                inputValue.inputType = InputType.TYPE_CLASS_TEXT
            }
            // Maps TYPE to an adapter mode: 2 stays 2, 1 stays 1, 3 and 4 both become 3, and any
            // other value becomes 0; the second adapter uses the same mapping.
            val imgAdapter = ReportImageAdapter(
                when {
                    type == 2 -> 2
                    type == 1 -> 1//回收
                    type in arrayOf(3, 4) -> 3//保养和兑换
                    else -> 0
                }
            )
            val adapter = ReportAdapter(
                when {
                    type == 2 -> 2
                    type == 1 -> 1//回收
                    type in arrayOf(4, 3) -> 3//保养和兑换
                    else -> 0
                }
            )
            imgAdapter.callback = object : ReportImageAdapter.ClickCallback {
                override fun onClick(position: Int) {
                    // The callback captures this click's position, so a result that arrives later
                    // is written into the slot that was tapped; a newer click replaces it.
                    callback = object : ImageSelectUtil.ResultCallback {
                        override fun OnResult(path: String) {
                            imgAdapter.datas[position] = path
                            Log.e("选择的图片2", imgAdapter.datas[position])
                            imgAdapter.notifyItemChanged(position)
                        }
                    }
                    ImageSelectUtil.SelectImg(this@ReportActivity)
                }
            }
            // Keeps both lists the same length as the quantity entered, with a floor of one row
            // for blank, non-numeric or zero input: "5" gives five rows, while "" or "abc" gives
            // one.
            val runnable = Runnable {
                var size = inputValue.text.toString().toIntOrNull()
                if (size == null || size == 0) {
                    size = 1
                }
                adapter.resize(size)
                imgAdapter.resize(size)
            }
            // The rows are resized only when the field loses focus, not on each keystroke.
            inputValue.onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (!hasFocus) {
                        runnable.run()
                    }
                }
            }
            reportList.adapter = adapter
            recyclerViewImage.layoutManager = GridLayoutManager(mActivity, 4);
            recyclerViewImage.adapter = imgAdapter
            // Runs once at setup so both lists start with at least one row before the user types.
            runnable.run()
            setClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // These values are read again on every click, so the submit always uses the
                    // current text.
                    remark = inputRemark.text.toString()
                    val value = mBinding?.mainzhiValue?.text.toString()
                    val count = mBinding?.inputValue?.text.toString()
                    Log.e("请输入回收数量", count)
                    when (v?.id) {
                        R.id.go_back -> finish()
                        R.id.submit -> {
                            // The request is rebuilt from scratch each time submit is pressed.
                            parts.clear()
                            parts.add(
                                create2(
                                    when (type) {
                                        // TYPE 2 and 4 send the id as integral_id, 3 as care_id,
                                        // and every other value, including 1 and 0, as
                                        // recovery_id.
                                        4, 2 -> "integral_id"
                                        3 -> "care_id"
                                        else -> "recovery_id"
                                    }, id
                                )
                            )
                            imgAdapter.datas.forEach {

                                // Empty slots in the image grid are skipped, and each chosen path
                                // becomes its own img[] part.
                                if (it != "") parts.add(create3("img[]", File(it)))

                            }
                            parts.add(create2("money", value))
                            if (adapter.type == ReportAdapter.TYPE_KAMI) {
                                LogCommon.e("size:", "${adapter.datas.size}")
                                // Each row becomes a three-item list in value1, value2, value3
                                // order, so two rows serialise as [["a","b","c"],["d","e","f"]]
                                // for the types field.
                                var logs = adapter.datas.map {
                                    arrayListOf(it.value1, it.value2, it.value3)
                                }.toList()
                                Log.e("onCreate", "onCreate: " + Gson().toJson(logs))

                                // Passes when every row has a non-empty value1 or when the
                                // quantity text is non-empty. Because of the or, a typed quantity
                                // alone is enough even if some rows are blank.
                                if (adapter.datas.filter { it.value1.isNotEmpty() }
                                        .map { it.value1 }.size == adapter.datas.size
                                    || count != ""
                                ) {
                                    parts.add(create2("types", Gson().toJson(logs)))
                                    parts.add(create2("num", count))
                                    parts.add(
                                        MultipartBody.Part.createFormData(
                                            "type",
                                            "1"
                                        )
                                    )
                                } else {
                                    ToastUtils.showShortToast("请输入回收数量！")
                                    // Leaving here stops the submit without a request; the parts
                                    // built so far are discarded by the clear on the next submit.
                                    return
                                }
                            } else if (adapter.type == ReportAdapter.TYPE_KAMI_MIAN) {
                                LogCommon.e("size:", "${adapter.datas.size}")
                                var logs = adapter.datas.map {
                                    arrayListOf(it.value1, it.value2, it.value3)
                                }.toList()
                                Log.e("onCreate", "onCreate: " + Gson().toJson(logs))

                                // Uses the same test and the same fields as the branch above, so
                                // both modes send type 1.
                                if (adapter.datas.filter { it.value1.isNotEmpty() }
                                        .map { it.value1 }.size == adapter.datas.size
                                    || count != ""
                                ) {
                                    parts.add(create2("types", Gson().toJson(logs)))
                                    parts.add(create2("num", count))
                                    parts.add(
                                        MultipartBody.Part.createFormData(
                                            "type",
                                            "1"
                                        )
                                    )
                                } else {
                                    ToastUtils.showShortToast("请输入回收数量！")
                                    return
                                }
                            } else if (adapter.type == ReportAdapter.TYPE_KUAIDI) {
                                // Only rows whose three values are all filled are considered; the
                                // first such row supplies the receiver, company and order number.
                                val logs = adapter.datas.filter {
                                    it.value1.isNotEmpty() && it.value2.isNotEmpty() && it.value3.isNotEmpty()
                                }.toList()
                                // Mode 2 needs a non-empty count.
                                if (count != "") {
                                    parts.add(create2("num", count))
                                } else {
                                    ToastUtils.showShortToast("请输入回收数量！")
                                    return
                                }
                                // If no row is fully filled, the request still goes out with num
                                // and type 0 but without the three detail fields.
                                if (adapter.datas.size != 0 && logs.isNotEmpty()) {
                                    parts.add(create2("recive_name", logs.first().value3))
                                    parts.add(create2("company", logs.first().value1))
                                    parts.add(create2("order_num", logs.first().value2))
                                }
                                parts.add(MultipartBody.Part.createFormData("type", "0"))
                            }
                            // Added for every mode. The stored user_id is read as a Number and
                            // sent as an integer string, so a stored 42.0 is sent as "42".
                            parts.add(
                                create2(
                                    "user_id",
                                    Hawk.get<Number>("user_id").toInt().toString()
                                )
                            )
                            parts.add(create2("token", Hawk.get<String>("token").toString()))
                            parts.add(create2("remark", remark ?: ""))
                            // The result is observed with this activity as the lifecycle owner, so
                            // the observer stops once the screen is destroyed.
                            HttpRetrofitRequest.retrofit(MyApi::class.java).report(parts)
                                .observe(this@ReportActivity, Observer {
                                    ToastUtils.showShortToast(it.msg)
                                    // Only code 0 closes the screen; any other code shows the
                                    // server message and leaves the form open for another try.
                                    if (it.code == 0) {
                                        finish()
                                    }
                                })
                        }
                    }
                }
            })

        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the initial press is checked, so a drag that starts inside the field and ends
        // outside does not hide the keyboard.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // 输入框持有焦点且点击在其外部时收起软键盘
            val v = inputView
            if (v != null && v == currentFocus) {
                if (isShouldHideInput(v, ev)) {
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.windowToken, 0)
                        // Clearing focus also fires the focus listener set in onCreate, so tapping
                        // outside the field resizes both lists to the new quantity.
                        v.clearFocus()
                    }
                }
            }
            return super.dispatchTouchEvent(ev)
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }

    private fun isShouldHideInput(v: EditText, event: MotionEvent): Boolean {
        // Compares the touch point with the field's bounds in window coordinates. For a field at
        // left 40 and 200 wide, x equal to 100 lies inside, so the function returns false and the
        // keyboard stays open.
        val leftTop = intArrayOf(0, 0)
        //获取输入框当前的location位置
        v.getLocationInWindow(leftTop)
        val left = leftTop[0]
        val top = leftTop[1]
        val bottom = top + v.height
        val right = left + v.width
        // The comparisons are strict, so a touch exactly on the field's edge counts as outside.
        return !(event.x > left && event.x < right
                && event.y > top && event.y < bottom)
        // 保留点击EditText的事件
    }

    /**
     * Set by each image-grid click just before the picker opens and read when the picker's result
     * returns.
     */
    var callback: ImageSelectUtil.ResultCallback? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is passed on with the stored callback, and ImageSelectUtil decides
        // from the request code whether it belongs to an image pick.
        ImageSelectUtil.OnResult(requestCode, resultCode, data, callback)
    }
}
