/*
 * Shows a prompt telling the user to contact the customer-service number to finish account
 * cancellation, with the number drawn in its own colour. The AppInfo gate splits the behaviour. On
 * phone builds, tapping the prompt opens a confirm dialog that hands the number to the system
 * dialer. Other builds instead wire the title bar's back icon to pop the parent's child back
 * stack.
 */
package com.dravotec.huixue.pad.user.setting

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ext.buildSpannable
import com.dravotec.base.utils.ext.getColorFromFragment
import com.dravotec.base.utils.ext.getColorFromView
import com.dravotec.common.ext.setOnViewClick
import com.dravotec.huixue.library.data.AppInfo
import app.kodein.config.KodeinHolder
import app.core.main.pad.user.R
import app.ui.dialog.DialogHelper
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.github.salomonbrys.kodein.instance
import kotlinx.android.synthetic.main.fragment_logout.*

@ContainerOptions(CacheImplementation.NO_CACHE)
class LogoutFragment : BaseFragment() {

    // Resolved from the shared Kodein container when the fragment is constructed; isPhone() picks
    // between dialing and back-stack handling.
    private val featureGate: AppInfo = KodeinHolder.kodein.instance()

    companion object {
        const val KEFU_PHONE = "400\u20130000\u2013000"
        var ROBOT_LOGIN_INFO = ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_logout, container, false)

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // With NO_CACHE, every synthetic view access calls findViewById again, so the view is read
        // once into a local.
        val tvCallCustomer = callTv
        tvCallCustomer.text = buildSpannable {
            addText("请联系客服")
            color(getColorFromView(tvCallCustomer, R.color.r25)) { addText(KEFU_PHONE) }
            addText("完成注销")
        }

        // The listener is attached on every build, but a tap does nothing unless isPhone() is
        // true.
        tvCallCustomer.setOnViewClick {
            if (featureGate.isPhone()) showKefuDialog()
        }

        // Phone builds stop here, leaving the title bar's back icon without a listener from this
        // fragment.
        if (featureGate.isPhone()) return

        val titleBar = hxSettingTitleBar
        // The safe calls make the tap do nothing when there is no parent fragment.
        titleBar.leftIconView.setOnClickListener {
            parentFragment?.childFragmentManager?.popBackStack()
        }
    }

    private fun showKefuDialog() {
        val tempContent = buildSpannable {
            addText("是否拨打客服电话：")
            color(getColorFromFragment(this@LogoutFragment, R.color.r01)) {
                addText(KEFU_PHONE)
            }
        }
        DialogHelper.showDialog(DialogHelper.buildDialog(this) {
            setContent(tempContent.toString())
            setOkButton("拨打", true) {
                dialKefu()
            }
        }.dialog)
    }

    // ACTION_DIAL only fills the number into the dialer; the user still places the call.
    private fun dialKefu() {
        val telString = "tel:$KEFU_PHONE"
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse(telString)).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
