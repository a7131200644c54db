/*
 * Shows the account settings screen and handles its clicks. onViewCreated binds the layout, sets
 * this fragment as the click listener and moves the title bar below the status bar. onClick can
 * open the password or phone editing screen on top of the main container, with slide animations
 * and a back-stack entry. It can also post a logout event on EventBus, open ActivityPrivacy with a
 * DialogServicePrivacy number in its extras, or show the account cancellation dialog.
 */
package com.common.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.common.base.BaseFragment
import com.common.ui.activitis.ActivityPrivacy
import com.common.ui.dialogs.DialogCannelAccount
import com.common.util.StatusBarCommon
import com.common.viewmodel.entities.LogOutEvent
import com.cymetor.R
import com.cymetor.databinding.FragmentAccountSetBinding
import org.greenrobot.eventbus.EventBus

class FragmentAccountSet : BaseFragment(),
    View.OnClickListener {
    private var mBinding: FragmentAccountSetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val v = inflater.inflate(R.layout.fragment_account_set, container, false)
        // The root takes touches itself, so clicks do not pass through to the screen underneath.
        // This matters because screens here are added on top rather than replaced.
        v.isClickable = true
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = DataBindingUtil.bind(view)
        mBinding?.apply {
            setClickListener(this@FragmentAccountSet)
            includeTitle.textTitleTitle.text = "账户设置"
            //侵入header
            includeTitle.layoutTitle.setPadding(
                0,
                StatusBarCommon.findStatusBarHeight(mActivity),
                0,
                0
            )
        }
    }

    override fun onClick(v: View?) {
        // Only the service and privacy branches use this bundle, and each puts its own
        // DialogServicePrivacy value into it.
        var bundle = Bundle()
        when (v?.id) {
            //返回
            R.id.go_back -> mActivity.supportFragmentManager.popBackStack()
            //编辑密码
            R.id.edit_password -> {
                val args = Bundle()
                val tag = FragmentEditPassword::class.java.name
                // Looks for a copy already in the manager under the class-name tag. If one is
                // found, it is removed first, so the same instance is added again on top instead
                // of a second copy being stacked.
                var fragment =
                    mActivity.supportFragmentManager.findFragmentByTag(tag)
                if (fragment == null) {
                    fragment = FragmentEditPassword::class.java.newInstance()
                } else {
                    mActivity.supportFragmentManager.beginTransaction().remove(fragment)
                        .commitAllowingStateLoss()
                }
                fragment?.arguments = args
                val transaction =
                    mActivity.supportFragmentManager.beginTransaction()
                // The first two animations run when the screen is added. The last two run when the
                // back stack pops it.
                transaction.setCustomAnimations(
                    R.anim.anim_in_by_right,
                    R.anim.anim_out_by_left,
                    R.anim.anim_in_by_left,
                    R.anim.anim_out_by_right
                )
                fragment?.let {
                    // The screen is added over the current one, not swapped in, and recorded under
                    // the tag so the back button pops it. commitAllowingStateLoss lets the change
                    // go through even after state has been saved, but the change may then be lost
                    // when state is restored.
                    transaction.add(R.id.main_fragment_container, it, tag).addToBackStack(tag)
                        .commitAllowingStateLoss()
                }
            }
            //编辑手机号
            R.id.edit_phone -> {
                // Same flow as the password branch, but for the phone editing screen.
                val args = Bundle()
                val tag = FragmentEditPhone::class.java.name
                var fragment =
                    mActivity.supportFragmentManager.findFragmentByTag(tag)
                if (fragment == null) {
                    fragment = FragmentEditPhone::class.java.newInstance()
                } else {
                    mActivity.supportFragmentManager.beginTransaction().remove(fragment)
                        .commitAllowingStateLoss()
                }
                fragment?.arguments = args
                val transaction =
                    mActivity.supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.anim_in_by_right,
                    R.anim.anim_out_by_left,
                    R.anim.anim_in_by_left,
                    R.anim.anim_out_by_right
                )
                fragment?.let {
                    transaction.add(R.id.main_fragment_container, it, tag).addToBackStack(tag)
                        .commitAllowingStateLoss()
                }
            }
            //退出登录
            R.id.drop_out_login -> {
                // This screen only posts LogOutEvent; any actual logout work is done by the
                // subscribers to that event.
                EventBus.getDefault().post(LogOutEvent())
            }
            R.id.service -> {
                // The service and privacy branches differ only in this DialogServicePrivacy value,
                // 3 here and 4 below, which is passed to ActivityPrivacy through its extras.
                bundle.putInt("DialogServicePrivacy", 3)
                mActivity.startActivity(Intent(mActivity, ActivityPrivacy::class.java).apply {
                    this.putExtras(bundle)
                })
            }
            R.id.privacy -> {
                bundle.putInt("DialogServicePrivacy", 4)
                mActivity.startActivity(Intent(mActivity, ActivityPrivacy::class.java).apply {
                    this.putExtras(bundle)
                })
            }
            R.id.cancel_account -> {
                val args = Bundle()
                // A new dialog is created on every click and shown under its class-name tag with
                // an empty arguments bundle, so repeated clicks can show more than one.
                val tag = DialogCannelAccount::class.java.name
                var dialog =
                    DialogCannelAccount::class.java.newInstance()
                dialog?.arguments = args
                dialog?.show(mActivity.supportFragmentManager, tag)
            }
        }
    }

}
