/*
 * Extension functions for moving between screens: showing fragments in a container, creating
 * fragment and dialog instances with arguments, starting activities, popping the back stack,
 * converting camel-case strings and listening to TabLayout selection. The fragment helpers tag
 * each fragment with its class name and use that same name for its back stack entry, so the
 * lookups in newKtFragment can find what showKtFragment added. The BaseFragment versions go
 * through mActivity's supportFragmentManager, so they share the activity's container and back
 * stack. The finishKtFragment functions undo one show by popping that back stack.
 */
package com.common.extension

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.common.base.BaseActivity
import com.common.base.BaseDialogFragment
import com.common.base.BaseFragment
import com.common.util.RegexConstant
import com.google.android.material.tabs.TabLayout
import com.cymetor.R

/**
 * 获取、更新、回退、销毁碎片的扩展方法
 */

/**
 * 在Activity显示Fragment
 */
inline fun <reified T : BaseFragment> BaseActivity.showKtFragment(container: Int = R.id.main_fragment_container, bundle: Bundle = Bundle(), isPlayAnim: Boolean = true): T {
    var fragment: Fragment? = null
    // The fully qualified class name is both the tag and the back stack entry name, which is how
    // newKtFragment on an activity finds this fragment later.
    val fragmentName = T::class.java.name
    val fragmentManager = supportFragmentManager
    val existingFragment = fragmentManager.findFragmentByTag(fragmentName)
    // 已存在的同名碎片先移除，再重新添加
    if (existingFragment != null) {
        // The removal and the add below are separate transactions committed in that order.
        // commitAllowingStateLoss does not throw after the activity's state is saved.
        fragmentManager.beginTransaction().remove(existingFragment).commitAllowingStateLoss()
    }
    // An existing instance is re-added rather than replaced. newInstance needs a public
    // no-argument constructor and throws otherwise.
    fragment = existingFragment ?: T::class.java.newInstance()
    fragment.let {
        fragment.arguments = bundle
        val newTransaction = fragmentManager.beginTransaction()
        if (isPlayAnim) {
            // The four animations are enter, exit, pop enter and pop exit, so a back press slides
            // the fragments the opposite way.
            newTransaction.setCustomAnimations(R.anim.anim_in_by_right, R.anim.anim_out_by_left, R.anim.anim_in_by_left, R.anim.anim_out_by_right)
        }
        // add keeps the previous fragment under this one rather than replacing it. The back stack
        // entry lets popBackStack or the back button remove it again.
        newTransaction.add(container, it, fragmentName).addToBackStack(fragmentName).commitAllowingStateLoss()
    }
    return fragment as T
}

/**
 * 在Fragment中使用此函数新建一个fragment去加载第二个fragment
 */
inline fun <reified T : BaseFragment> BaseFragment.showKtFragment(container: Int = R.id.main_fragment_container, bundle: Bundle = Bundle(), isPlayAnim: Boolean = true): T {
    var fragment: Fragment? = null
    val fragmentName = T::class.java.name
    // The activity's manager is used, not childFragmentManager, so the new fragment fills the
    // activity's container rather than living inside this fragment.
    val fragmentManager = mActivity.supportFragmentManager
    val existingFragment = fragmentManager.findFragmentByTag(fragmentName)
    // 已存在的同名碎片先移除，再重新添加
    if (existingFragment != null) {
        fragmentManager.beginTransaction().remove(existingFragment).commitAllowingStateLoss()
    }
    fragment = existingFragment ?: T::class.java.newInstance()
    fragment.let {
        fragment.arguments = bundle
        val newTransaction = fragmentManager.beginTransaction()
        if (isPlayAnim) {
            newTransaction.setCustomAnimations(R.anim.anim_in_by_right, R.anim.anim_out_by_left, R.anim.anim_in_by_left, R.anim.anim_out_by_right)
        }
        newTransaction.add(container, it, fragmentName).addToBackStack(fragmentName).commitAllowingStateLoss()
    }
    return fragment as T
}

/**
 * 显示传入的fragment实例，以其类名作为tag
 **/
inline fun AppCompatActivity.showKtFragmentArguments(frag: BaseFragment, container: Int = R.id.main_fragment_container, bundle: Bundle = Bundle(), isPlayAnim: Boolean = true) {
    var fragment: Fragment? = null
    // The tag here is the simple class name, not the qualified name the reified variants use, so
    // newKtFragment and showKtFragment will not match fragments added through this function.
    val fragmentName = frag.javaClass.simpleName
    val fragmentManager = supportFragmentManager
    val existingFragment = fragmentManager.findFragmentByTag(fragmentName)
    // 已存在的同名碎片先移除，再重新添加
    if (existingFragment != null) {
        fragmentManager.beginTransaction().remove(existingFragment).commitAllowingStateLoss()
    }
    // When a fragment with that tag already exists, it is the one re-added and the frag argument
    // is not used.
    fragment = existingFragment ?: frag
    fragment.let {
        fragment.arguments = bundle
        val newTransaction = fragmentManager.beginTransaction()
        if (isPlayAnim) {
            newTransaction.setCustomAnimations(R.anim.anim_in_by_right, R.anim.anim_out_by_left, R.anim.anim_in_by_left, R.anim.anim_out_by_right)
        }
        newTransaction.add(container, it, fragmentName).addToBackStack(fragmentName).commitAllowingStateLoss()
    }
}

/**
 * 获取或新建T类型的fragment并设置参数，不会显示
 */
inline fun <reified T : BaseFragment> BaseActivity.newKtFragment(bundle: Bundle = Bundle()): T {
    var fragment: Fragment? = null
    val fragmentManager = supportFragmentManager
    // Looks up only in the activity's manager; the result is not added or shown.
    val existingFragment = fragmentManager.findFragmentByTag(T::class.java.name)
    fragment = existingFragment
            ?: T::class.java.newInstance()
    fragment.arguments = bundle
    return fragment as T
}

/**
 * 获取或新建T类型的子fragment并设置参数，不会显示
 */
inline fun <reified T : BaseFragment> Fragment.newKtFragment(bundle: Bundle = Bundle()): T {
    var fragment: Fragment? = null
    // Searches this fragment's children. Fragments added by BaseFragment.showKtFragment sit in the
    // activity's manager and are not found here.
    val fragmentManager = childFragmentManager
    val existingFragment = fragmentManager.findFragmentByTag(T::class.java.name)

    fragment = existingFragment
            ?: T::class.java.newInstance()
    fragment.arguments = bundle
    return fragment as T
}

/**
 * 新建T类型的DialogFragment并设置参数
 */
inline fun <reified T : BaseDialogFragment> BaseFragment.newKtDialogFragment(bundle: Bundle = Bundle()): T {
    // No lookup is made, so every call returns a fresh instance.
    var fragment = T::class.java.newInstance()
    fragment.arguments = bundle
    return fragment
}

/**
 * 新建T类型的DialogFragment并显示
 */
inline fun <reified T : BaseDialogFragment> BaseFragment.newKtDialogFragmentAndShow(bundle: Bundle = Bundle()): T {
    val fragmentName = T::class.java.name
    var fragment = T::class.java.newInstance()
    fragment.arguments = bundle
    // Each call shows a new dialog, so two calls leave two dialogs with the same tag.
    fragment.show(mActivity.supportFragmentManager, fragmentName)
    return fragment
}

/**
 * Activity counterpart of BaseFragment.newKtDialogFragment: it always creates a new instance and
 * does not show it.
 */
inline fun <reified T : BaseDialogFragment> BaseActivity.newKtDialogFragment(bundle: Bundle = Bundle()): T {
    var fragment = T::class.java.newInstance()
    fragment.arguments = bundle
    return fragment
}

/**
 * 新建T类型的DialogFragment并显示
 */
inline fun <reified T : BaseDialogFragment> BaseActivity.newKtDialogFragmentAndShow(bundle: Bundle = Bundle()): T {
    val fragmentName = T::class.java.name
    var fragment = T::class.java.newInstance()
    fragment.arguments = bundle
    fragment.show(supportFragmentManager, fragmentName)
    return fragment
}

/**
 * 启动Activity，未传入intent时启动T，传入requestCode时以startActivityForResult启动
 */
inline fun <reified T : BaseActivity> BaseActivity.startKtActivityOrForResult(intent: Intent? = null, bundle: Bundle = Bundle(), requestCode: Int? = null) {
    // An explicit intent takes precedence, and T is then ignored. The bundle's extras are added to
    // that intent.
    if (intent != null) {
        intent.putExtras(bundle)
        // Only a null requestCode chooses startActivity. Any number, including 0, goes through
        // startActivityForResult.
        if (requestCode != null) startActivityForResult(intent, requestCode)
        else startActivity(intent)
    } else {
        val newIntent = Intent(this, T::class.java)
        newIntent.putExtras(bundle)
        if (requestCode != null) startActivityForResult(newIntent, requestCode)
        else startActivity(newIntent)
    }
}

/**
 * Launches through mActivity, so a result arrives in the activity's onActivityResult rather than
 * this fragment's.
 */
inline fun <reified T : BaseActivity> BaseFragment.startKtActivityOrForResult(intent: Intent? = null, bundle: Bundle = Bundle(), requestCode: Int? = null) {
    if (intent != null) {
        intent.putExtras(bundle)
        if (requestCode != null) mActivity.startActivityForResult(intent, requestCode)
        else mActivity.startActivity(intent)
    } else {
        val newIntent = Intent(mActivity, T::class.java)
        newIntent.putExtras(bundle)
        if (requestCode != null) mActivity.startActivityForResult(newIntent, requestCode)
        else mActivity.startActivity(newIntent)
    }
}

/**
 * 合理使用finishKtFragment方法，尽量不要强制去销毁碎片，会造成用户体验的下降
 */
fun BaseFragment.finishKtFragment() {
    // Reverses the most recent addToBackStack transaction on the activity's manager. The pop runs
    // asynchronously.
    mActivity.supportFragmentManager.popBackStack()
}

fun BaseActivity.finishKtFragment() {
    supportFragmentManager.popBackStack()
}
/**
 * 驼峰字符串转为小写加下划线
 */
fun String.camelToUnderline(): String {
    // Returning early also keeps the sb[0] check below from reading an empty builder.
    if (this == "") {
        return ""
    }
    val sb = StringBuilder(this)
    val matcher = RegexConstant.REGEX_CAMEL.matcher(this)
    var insertedCount = 0 //定位

    while (matcher.find()) {
        // Each replacement puts one extra "_" in front of the match, so the builder grows by one
        // character per match; insertedCount shifts the positions, which refer to the unchanged original
        // string, by the number of underscores inserted so far.
        sb.replace(matcher.start() + insertedCount, matcher.end() + insertedCount, "_" + matcher.group().lowercase())
        insertedCount += 1
    }

    // A match at index 0 gains an underscore at the front, which is dropped here. For example, if
    // matches start at original indexes 0 and 4, the second one is replaced at 5, and the leading
    // underscore is then deleted.
    if ('_' == sb[0]) {
        sb.deleteCharAt(0)
    }
    return sb.toString()
}

/**
 * 设置参数并显示传入的DialogFragment实例
 */
fun BaseActivity.newKtDialogFragmentAndShowLive( fragment: BaseDialogFragment, fragmentName: String, bundle: Bundle = Bundle()): BaseDialogFragment {
    // The caller chooses the tag, so lookups by class name may not find this dialog.
    fragment.arguments = bundle
    fragment.show(supportFragmentManager, fragmentName)
    return fragment
}

/**
 * 移除后重新添加传入的fragment实例
 */
fun BaseActivity.showKtFragmentLive(fragment: BaseFragment, fragmentName: String, bundle: Bundle = Bundle(), container: Int = R.id.main_fragment_container, isPlayAnim: Boolean = true): BaseFragment {
    val fragmentManager = supportFragmentManager

    // The given instance is removed and then re-added, whatever tag it had before; no lookup by
    // fragmentName is made.
    supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()

    val newTransaction=fragmentManager.beginTransaction()
    fragment.arguments = bundle

    if (isPlayAnim) {
        newTransaction.setCustomAnimations(R.anim.anim_in_by_right, R.anim.anim_out_by_left, R.anim.anim_in_by_left, R.anim.anim_out_by_right)
    }
    newTransaction.add(container, fragment,fragmentName).addToBackStack(fragmentName).commitAllowingStateLoss()
    return fragment
}

/**
 * 以lambda方式监听TabLayout的选中事件
 */
inline fun TabLayout.addOnTabSelectedListener(
    crossinline onTabSelected: (TabLayout.Tab) -> Unit = {}
) {
    // Member functions take precedence over extensions, so this calls TabLayout's own listener
    // method rather than recursing.
    addOnTabSelectedListener(
        object : TabLayout.OnTabSelectedListener {
            // Reselecting and unselecting a tab are ignored; only selection reaches the lambda.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                onTabSelected.invoke(tab)
            }
        }
    )
}
