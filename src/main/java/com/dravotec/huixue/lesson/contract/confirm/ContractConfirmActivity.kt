/*
 * Runs a contract confirmation flow inside one container: step one is added on a fresh start, step
 * two through addStepTwoFragment, and a handwriting step once the screen turns landscape while
 * step two is last. The fragments list mirrors the fragment back stack. Every push appends to it,
 * and each back press that pops the stack removes its last entry, so any other code that adds or
 * pops steps must keep both in step. A step-two fragment registers an interceptor in
 * returnInterceptor that can stop a back press before anything is popped. A prompt dialog opens on
 * every creation and when backing out of step one, and refusing twice finishes the activity.
 */
package com.dravotec.huixue.lesson.contract.confirm

import android.annotation.SuppressLint
import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import com.dravotec.base.utils.ext.addFragment
import com.dravotec.base.utils.ext.addFragmentWithBackStack
import com.dravotec.common.ext.onClick
import com.dravotec.huixue.lesson.R
import app.lesson.confirm.listener.ConfirmStepNavigator
import com.dravotec.huixue.library.base.mvp.BaseActivity
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.util.screen.OrientationHelper
import app.ui.dialog.DialogHelper
import kotlinx.android.synthetic.main.activity_contract_confirm.afdTitleBar

/**
 * With NO_CACHE, the synthetic afdTitleBar property looks up its view on each access instead of
 * reading it from a cache.
 */
@ContainerOptions(CacheImplementation.NO_CACHE)
class ContractConfirmActivity: BaseActivity(), ConfirmStepNavigator {

    companion object {
        const val PAYMENT_ID = "PAYMENT_ID"
    }

    /**
     * Form values kept on the activity. Within this class only contractId is assigned, from the
     * intent, and only transactionId is read.
     */
    var name: String = ""
    var idCard: String = ""
    var signatureUrl: String = ""
    var transactionId: String = ""
    var contractId: String = ""
    var email: String = ""
    var localeCode: String = ""
    var localeString: String = ""
    var address: String = ""
    /**
     * Tracked steps, oldest first. onBackPressed and onConfigurationChanged treat the last element
     * as the visible step and expect the list to be non-empty.
     */
    private var fragments: ArrayList<Fragment> = ArrayList()
    // consulted on back press; an interceptor returning true consumes the event
    var returnInterceptor: MutableList<() -> Boolean> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contract_confirm)
        val managerCompat = supportFragmentManager
        // After recreation the fragment manager already holds the restored step one, so it is
        // re-tracked instead of being added a second time.
        val fragments = managerCompat.fragments
        val fragments1 = fragments.filterIsInstance<ConfirmOneFragment>()
        val f = fragments1.firstOrNull()
        if (f != null) this.fragments.add(f)
        if (f == null) {
            //check if fragment is already in the stack
            val f2 = savedInstanceState?.run {
                managerCompat.findFragmentById(R.id.container) as BaseFragment?
            }
            if (f2 == null) {
                // The contract id is read only on this path. A missing extra becomes an empty
                // string, which is later passed to step two.
                contractId = intent.getStringExtra("contractId") ?: ""
                val newFragment = ConfirmOneFragment.newInstance()
                this.fragments.add(newFragment)
                addFragment(newFragment, R.id.container)
            }
        }

        afdTitleBar.leftIconView.onClick {
            onBackPressed()
        }

        if (transactionId.length > 0) {
            showProgress()
        }


        // Runs on every onCreate, recreations included, so the prompt reappears whenever the
        // activity is rebuilt.
        showRefuseDialog()
    }




    override fun addStepTwoFragment() {
        val f = ConfirmTwoFragment.newInstance(contractId)
        fragments.add(f)
        // The interceptor is added when this fragment is pushed and removed in onBackPressed when
        // it is popped.
        returnInterceptor.add((f as ConfirmTwoFragment).interceptor)
        addFragmentWithBackStack(f,
                R.id.container,
                ConfirmTwoFragment::class.java.simpleName,
                false)
    }
   fun addStepThreeFragment() {

   }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only a change to landscape adds the handwriting step, and only when step two is the last
        // tracked step.
        if (OrientationHelper.isLandscape(this)) {
            //if last fragment was step two then add handwrite fragment
            if (fragments[fragments.size-1] is ConfirmTwoFragment) {
                // Example: fragments [one, two] in landscape become [one, two, handwrite]. A later
                // landscape change finds handwrite last and adds nothing.
                val f = ConfirmHandWriteFragment.newInstance()
                fragments.add(f)
                addFragmentWithBackStack(f,
                        R.id.container,
                        ConfirmHandWriteFragment::class.java.simpleName,
                        false)
            }
        }
    }

    /**
     * Cancel opens showRefuseAgainDialog, whose cancel finishes the activity. setOkButton is given
     * only text here.
     */
    fun showRefuseDialog() {
        DialogHelper.show(DialogHelper.create(this) {
            setDialogTitle("确认用户购课合同")
            setContent("需要您补充购课合同的相关信息，并在确认合同内容后手动签字，以完成购买。")
            cancelButton.pressTextColor = ContextCompat.getColor(this@ContractConfirmActivity, R.color.c01)
            cancelButton.normalTextColor = ContextCompat.getColor(this@ContractConfirmActivity, R.color.c07)
            setOkButton("进行合同确认")
            setCancelButton("残忍拒绝") {
                showRefuseAgainDialog()
            }
        }.dialog)
    }

    fun showRefuseAgainDialog() {
        DialogHelper.show(DialogHelper.create(this) {
            setDialogTitle("温馨提示")
            setContent("完成合同确认，您能了解到我们的服务细节，同时我们平台也能为您提供优质的课堂服务。")
            cancelButton.pressTextColor = ContextCompat.getColor(this@ContractConfirmActivity, R.color.c01)
            cancelButton.normalTextColor = ContextCompat.getColor(this@ContractConfirmActivity, R.color.c07)
            setOkButton("进行合同确认")
            setCancelButton("再次残忍拒绝") {
                finish()
            }
        }.dialog)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onBackPressed() {

        // With only step one tracked nothing is popped. The back press just reopens the prompt, so
        // leaving goes through the dialogs.
        if (fragments.size == 1) {
            showRefuseDialog()
        }
        else {

            val top = fragments[fragments.size - 1]
            if (top is ConfirmTwoFragment) {
                // The first interceptor that returns true ends the back press before the stack or
                // the list changes.
                for (x in returnInterceptor) {
                    if (x()) return
                }
            }
            val fm = supportFragmentManager
            fm?.popBackStack() ?: onBackPressed()

            // The list is trimmed only after this check, so its last entry is still the fragment
            // just popped. Leaving handwriting therefore restores portrait.
            if (fragments[ fragments.size-1] is ConfirmHandWriteFragment) {
                //reset orientation to portrait as user backed out from ConfirmHandWriteFragment
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            }

            // Example: [one, two] becomes [one], and two's interceptor is dropped.
            if (top is ConfirmTwoFragment) returnInterceptor.remove(top.interceptor)
            fragments.removeAt(fragments.size - 1)
        }

    }

    /**
     * Only requests landscape. onConfigurationChanged adds the handwriting fragment once a
     * landscape change arrives with step two last.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun addHandWriteFragment() {
        //change orientation as user arrives at ConfirmHandWriteFragment
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
    }

}
