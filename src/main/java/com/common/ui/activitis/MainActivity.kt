/*
 * Hosts the app's bottom tab bar, where each radio button switches one of four tab fragments into
 * the ly_content container. Every check change runs one transaction that hides all created tabs,
 * then either adds the chosen tab under its tag or shows it again. onCreate registers with
 * EventBus, sets up the radio listener and then checks the first tab so that tab is displayed
 * through the listener. EventBus events can send the user to login or hide the whole tab bar, and
 * start opens this screen as the root of a new task.
 */
package com.common.ui.activitis

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.common.base.BaseActivity
import com.common.service.HttpApi_xie
import com.common.ui.fragments.FragmentHome
import com.common.ui.fragments.FragmentIntegral
import com.common.ui.fragments.FragmentMall
import com.common.ui.fragments.FragmentMine
import com.common.util.ToastUtils
import com.common.viewmodel.entities.CommonResultEntity2
import com.common.viewmodel.entities.GoneEntity
import com.common.viewmodel.entities.LogOutEvent
import com.dratefen.datamodel.client.HttpRetrofitRequest
import com.dratefen.datamodel.client.RxSchedulers
import com.cymetor.R
import com.cymetor.databinding.ActivityMainBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity(), View.OnClickListener, RadioGroup.OnCheckedChangeListener{
    private var mBinding: ActivityMainBinding? = null
    var fg1: FragmentHome? = null
    var fg2: FragmentMall? = null
    var fg3: FragmentIntegral? = null
    var fg4: FragmentMine? = null
    var fManager: FragmentManager? = null

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The @Subscribe methods below receive events only while registered, and onDestroy
        // unregisters to end delivery.
        EventBus.getDefault().register(this)
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_main)
        mBinding?.clickListener = this
        fManager = supportFragmentManager
        // After a recreation the fragment manager has brought the tabs back; they are picked up by
        // their tags so they are hidden and shown again rather than added a second time.
        fg1 = fManager?.findFragmentByTag("fg1") as FragmentHome?
        fg2 = fManager?.findFragmentByTag("fg2") as FragmentMall?
        fg3 = fManager?.findFragmentByTag("fg3") as FragmentIntegral?
        fg4 = fManager?.findFragmentByTag("fg4") as FragmentMine?
        mBinding?.mainRgroupTabMenu?.setOnCheckedChangeListener(this)
        // This runs after the listener is attached, so it fires onCheckedChanged and the home
        // fragment is shown without separate setup code.
        mBinding?.mainRbtnChannel?.isChecked = true

        // The mall tab is only shown when the server switch is on
        HttpRetrofitRequest.retrofit(HttpApi_xie::class.java).isOpenSwitch()
            .compose(RxSchedulers.applySchedulers())
            .subscribe({c: CommonResultEntity2<String> ->
                if(c.data=="1")
                    // Only the exact string "1" reveals the button. Any other value leaves the
                    // visibility from the layout unchanged.
                    mBinding?.mainRbtnMessage?.visibility=View.VISIBLE
            },{c->
                Log.e("开关",c.message.toString())
                // A failed request only logs and shows a toast, so the button stays as the layout
                // set it.
                ToastUtils.showShortToast("打开失败!")
            })
        mBinding?.mainRbtnChannel?.let { setSize(it) }
        mBinding?.mainRbtnMessage?.let { setSize(it) }
        mBinding?.mainRbtnMore?.let { setSize(it) }
        mBinding?.mainRbtnMy?.let { setSize(it) }
    }

    /**
     * Tabs not opened yet are still null and are skipped.
     */
    private fun hideAllFragment(fragmentTransaction: FragmentTransaction) {
        if(fg1 != null)fragmentTransaction.hide(fg1!!)
        if(fg2 != null)fragmentTransaction.hide(fg2!!)
        if(fg3 != null)fragmentTransaction.hide(fg3!!)
        if(fg4 != null)fragmentTransaction.hide(fg4!!)
    }
    private fun setSize(rb: RadioButton) {
        val rect = Rect()
        // The bounds run from (0,5) to (60,60), giving an icon 60 px wide and 55 px high that is
        // pushed down by 5 px.
        rect.set(0, 5, 60, 60)
        val rds = rb.compoundDrawables
        // Index 1 is the top drawable, so the layout must give each button a top icon. The call
        // below clears the other three sides.
        rds[1].bounds = rect
        rb.setCompoundDrawables(null, rds[1], null, null)
    }


    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        Log.e("onCheckedChanged",checkedId.toString())
        val transaction = fManager?.beginTransaction()
        transaction?.let { hideAllFragment(it) }
        when (checkedId) {
            // Buttons map to fragments as Channel to home, Message to mall, My to integral and
            // More to mine. The tags must match the ones looked up in onCreate.
            R.id.main_rbtnChannel -> if (fg1 == null) {
                fg1 = FragmentHome()
                transaction?.add(R.id.ly_content, fg1!!, "fg1")
            } else transaction?.show(fg1!!)
            R.id.main_rbtnMessage -> if (fg2 == null) {
                fg2 = FragmentMall()
                transaction?.add(R.id.ly_content, fg2!!, "fg2")
            } else transaction?.show(fg2!!)
            R.id.main_rbtnMy -> if (fg3 == null) {
                fg3 = FragmentIntegral()
                transaction?.add(R.id.ly_content, fg3!!, "fg3")
            } else transaction?.show(fg3!!)
            R.id.main_rbtnMore -> if (fg4 == null) {
                fg4 = FragmentMine()
                transaction?.add(R.id.ly_content, fg4!!, "fg4")
            } else transaction?.show(fg4!!)
        }
        // Committing once applies the hides and the show or add together, so one tab is visible
        // afterwards.
        transaction?.commit()

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusDropOut(event: LogOutEvent) {
        // The toast appears only when there is a message, but the jump to login below happens for
        // every event.
        if(!event.msg.isNullOrEmpty()){
            ToastUtils.showShortToast(event.msg)
            Log.e("eventBusDropOut",event.msg)
        }
    LoginActivity.start(this@MainActivity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusGone(c: GoneEntity) {
        // A code of 0 hides the tab bar, and any other code shows it.
        if(c.code==0){
            mBinding?.mainRgroupTabMenu?.visibility = View.GONE
        }
        else{
            mBinding?.mainRgroupTabMenu?.visibility = View.VISIBLE
        }
    }
    override fun onClick(v: View?) {

    }

    companion object{
        fun start(context: Context){
            val intent = Intent(context, MainActivity::class.java)
            // Clearing the task removes every existing activity, so this screen becomes the only
            // one in the stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }
}
