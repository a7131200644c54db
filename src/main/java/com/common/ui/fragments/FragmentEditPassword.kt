/*
 * Lets the user change their password. Each click first reads the old password and both
 * new-password fields. It then either goes back, opens the forgot-password screen, or, when the
 * two new entries match, sends all three values to EditPasswordViewModel.editPassword. Success
 * comes back as a RegistrationSuccessEntity over EventBus, and a code of 0 opens LoginActivity.
 * The subscription lasts from onViewCreated until onDestroy.
 */
package com.common.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.common.base.BaseFragment
import com.common.ui.activitis.LoginActivity
import com.common.util.StatusBarCommon
import com.common.viewmodel.EditPasswordViewModel
import com.common.viewmodel.entities.RegistrationSuccessEntity
import com.dratefen.viewmodel.ViewModelProviders
import com.cymetor.R
import com.cymetor.databinding.FragmentEditPasswordBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentEditPassword : BaseFragment(), View.OnClickListener {

    /**
     * Stays null until onViewCreated binds the inflated view.
     */
    private var mBinding: FragmentEditPasswordBinding? = null

    /**
     * These three fields are refreshed from the inputs at the start of every click, whichever view
     * was clicked.
     */
    private var old: String = ""
    private var newPassword: String = ""
    private var newPassword2: String = ""

    /**
     * Created on first access, which is the button_finish branch.
     */
    private val mViewModel : EditPasswordViewModel by lazy {
        ViewModelProviders.of(this).get(EditPasswordViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_edit_password, container, false).also {
            // A clickable root stops touches from passing through to the fragment underneath.
            it.isClickable = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //注册eventBusDropOut方法到EventBus中
        EventBus.getDefault().register(this)
        mBinding = DataBindingUtil.bind(view)
        mBinding?.let {
            it.clickListener = this
            it.includeTitle.textTitleTitle.text = "修改密码"
            // Pads the title down by the status bar height.
            it.includeTitle.layoutTitle.setPadding(
                0,
                StatusBarCommon.findStatusBarHeight(mActivity),
                0,
                0
            )
        }
    }

    override fun onClick(v: View?) {
        // If mBinding is null, the safe call yields null and toString() turns it into the text
        // "null".
        old = mBinding?.inputOldPassword?.text.toString()
        newPassword = mBinding?.password?.text.toString()
        newPassword2 = mBinding?.password2?.text.toString()



        when (v?.id) {
            R.id.go_back -> mActivity.supportFragmentManager.popBackStack()
            R.id.forget_password ->{
                val bundle = Bundle()
                // The class name serves as both the fragment tag and the back-stack name, so
                // findFragmentByTag finds an instance this branch added earlier.
                val tag = FragmentForgetPassword::class.java.name
                val existing = mActivity.supportFragmentManager.findFragmentByTag(tag)

                // 已存在的实例先移除，再带着新参数重新添加
                val fragment = if (existing == null) {
                    FragmentForgetPassword::class.java.newInstance()
                } else {
                    mActivity.supportFragmentManager.beginTransaction().remove(existing)
                        .commitAllowingStateLoss()
                    existing
                }
                // The bundle is empty, so the forgot-password screen gets no arguments from here.
                fragment?.arguments = bundle
                val fragmentTransaction = mActivity.supportFragmentManager.beginTransaction()
                // FragmentTransaction takes these in the order enter, exit, popEnter, popExit.
                fragmentTransaction.setCustomAnimations(
                    R.anim.anim_in_by_right,
                    R.anim.anim_out_by_left,
                    R.anim.anim_in_by_left,
                    R.anim.anim_out_by_right
                )

                fragment?.let {
                    // Because the transaction is on the back stack, going back pops the
                    // forgot-password screen and shows this one again.
                    fragmentTransaction
                        .add(R.id.main_fragment_container, fragment, tag)
                        .addToBackStack(tag)
                        .commitAllowingStateLoss()
                }
                fragment as FragmentForgetPassword
            }

            R.id.button_finish->{
                // Only the two new entries are compared. Two empty fields count as equal and go
                // through, and "abc" against "abd" shows the toast with no view model call.
                if(newPassword!=newPassword2){
                    Toast.makeText(context, "两次密码输入不同", Toast.LENGTH_SHORT).show()
                }else{
                    mViewModel.editPassword(old,newPassword,newPassword2)
                }
            }
        }
    }

    /**
     * 收到成功事件后跳转到登录页
     */
    //MAIN表示在主线程中回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusDropOut(event: RegistrationSuccessEntity) {
        if(event.code==0){
            // This fragment is not popped here. If it is detached and context is null, nothing
            // happens.
            context?.let { LoginActivity.start(it) }
        }
    }

    override fun onDestroy() {
        //解除注册
        EventBus.getDefault().unregister(this)
        // Pairs with the register call in onViewCreated.
        super.onDestroy()
    }

}
