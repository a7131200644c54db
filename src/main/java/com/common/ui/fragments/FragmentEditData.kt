/*
 * Lets the user edit their nickname, sex and avatar. The fields start from the fragment arguments
 * "sex", "username" and "avatarUrl", and on save the checked values go to
 * EditInfoViewModel.editData. Picking an avatar is a round trip: tapping the avatar stores a
 * callback and starts ImageSelectUtil, and onActivityResult later hands the result to that stored
 * callback. Completion arrives as a RegistrationSuccessEntity over EventBus, and a code of 0 runs
 * the callback set through onFinishCallBack and then pops this fragment.
 */
package com.common.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.common.base.BaseFragment
import com.common.extension.loadImageForUrl
import com.common.util.DialogUtil
import com.common.util.ImageSelectUtil
import com.common.util.StatusBarCommon
import com.common.util.ToastUtils
import com.common.viewmodel.EditInfoViewModel
import com.common.viewmodel.entities.RegistrationSuccessEntity
import com.common.viewmodel.entities.UserEntity
import com.cymetor.R
import com.cymetor.databinding.FragmentEditDataBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentEditData : BaseFragment(), View.OnClickListener {

    /**
     * Stays null until onViewCreated binds the inflated view, so every use goes through a safe
     * call.
     */
    private var mBinding: FragmentEditDataBinding? = null

    var sex_1: String? = ""
    var username_1: String? = ""
    var avatarUrl: String? = ""

    /**
     * A no-op until onFinishCallBack replaces it; it runs on each success event, just before the
     * pop.
     */
    private var callBack1: () -> Unit = {}
    private val mViewModel : EditInfoViewModel by lazy {
        ViewModelProviders.of(this).get(EditInfoViewModel::class.java)
    }
    /**
     * Keeps the avatar callback between the tap and onActivityResult; it stays null if the avatar
     * was never tapped.
     */
    var callback : ImageSelectUtil.ResultCallback? = null
    /**
     * A null or empty path means no new avatar was picked, and save then sends an empty string.
     */
    var imagePath : String? = ""
    private var username : String = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A clickable root takes the touches itself, so they do not fall through to views
        // underneath when this fragment is added on top of another.
        return inflater.inflate(R.layout.fragment_edit_data, container, false).also {
            it.isClickable = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //注册eventBusDropOut方法到EventBus中
        EventBus.getDefault().register(this)
        lifecycle.addObserver(mViewModel)
        // An absent argument gives null, and setText(null) leaves that field empty.
        sex_1 = arguments?.getString("sex")
        username_1 = arguments?.getString("username")
        avatarUrl = arguments?.getString("avatarUrl")
        mBinding = DataBindingUtil.bind(view)
        mBinding?.let { binding ->
            binding.clickListener = this
            binding.includeTitle.textTitleTitle.text = "编辑资料"
            // The top padding matches the status bar height, which keeps the title clear of the
            // status bar.
            binding.includeTitle.layoutTitle.setPadding(
                0,
                StatusBarCommon.findStatusBarHeight(mActivity),
                0,
                0
            )
            binding.inputUsername.run {
                setText(
                    username_1
                )
            }
            binding.inputSex.setText(sex_1)
            context?.let {
                Glide.with(it)
                    .load(avatarUrl)
                    .into(binding.avatar)
            }
        }
    }

    override fun onClick(v: View?) {
        val params: HashMap<String, String> = HashMap()
        var sexCode:String = ""
        when (v?.id) {
            R.id.go_back -> mActivity.supportFragmentManager.popBackStack()
            R.id.avatar ->{
                // A new callback replaces the old one on each tap, so only the latest pick's
                // callback gets the result.
                callback = object : ImageSelectUtil.ResultCallback {
                    override fun OnResult(url: String?) {
                        //获取结果后执行的操作
                        (v as ImageView).loadImageForUrl(url)
                        imagePath = url
                    }
                }
                ImageSelectUtil.SelectImg(this)
            }
            R.id.select_sex -> {
                // The chosen label is written into input_sex, and button_save reads that text, so
                // the saved code comes from the label and not from index.
                DialogUtil.with(context).showSelectDlg2(UserEntity.sex_?.toList(), object :
                    DialogUtil.OnItemSelectCallback {
                    override fun OnSelect(index: Int, b: Boolean) {
                        params["sex"] = index.toString()
                        // getTextView needs the select_sex layout's second child to be a TextView.
                        getTextView(view!!.findViewById<LinearLayout>(R.id.select_sex)).text =
                            UserEntity.sex_[index]
                        mBinding?.inputSex?.setText(UserEntity.sex_[index])
                    }
                })
            }
            R.id.button_save ->{
                // For example, "女" gives "1" and "男" gives "2"; an empty or edited value shows a
                // toast and stops before the nickname check.
                when(view!!.findViewById<TextView>(R.id.input_sex).text.toString()){
                    "女"-> sexCode= "1"
                    "男"-> sexCode= "2"
                    else->{
                        ToastUtils.showShortToast("请正确填写性别！")
                        return
                    }
                }

                //输入昵称
                username = view!!.findViewById<EditText>(R.id.input_username).text.toString()

                // Only an empty nickname is rejected; one made only of spaces passes.
                if(username.isEmpty()){
                    ToastUtils.showShortToast("请填写昵称！")
                    return
                }

                // The value of sexCode is always "1" or "2" here, because the when above returns on
                // anything else, so toInt cannot throw.
                mViewModel.editData(username, sexCode.toInt(), imagePath ?: "")
            }
        }
    }

    private fun getTextView(v: ViewGroup): TextView {
        // getChildAt returns null when there is no index 1, and the cast then throws, as it also
        // does for a child that is not a TextView.
        return v.getChildAt(1) as TextView
    }

    override fun onActivityResult(requestCode: Int,resultCode: Int,data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result together with whatever callback the last avatar tap stored.
        ImageSelectUtil.OnResult(requestCode,resultCode,data,callback)
    }

    fun onFinishCallBack(callBack:()->Unit = {}) {
        // A later call replaces the earlier callback, so only the most recent one runs on success.
        callBack1 = callBack
    }

    /**
     * 收到成功事件后返回上一页
     */
    //MAIN表示在主线程中回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusDropOut(event: RegistrationSuccessEntity) {
        // A non-zero code is ignored and the fragment stays open.
        if(event.code==0){
            callBack1.invoke()
            mActivity.supportFragmentManager.popBackStack()
        }
    }

    override fun onDestroy() {
        //解除注册
        EventBus.getDefault().unregister(this)
        // Pairs with the register call in onViewCreated; after this no further events reach the
        // fragment.
        super.onDestroy()
    }

}
