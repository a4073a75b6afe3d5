/*
 * Fills in a dialog asking the user to turn on notifications, with a cancel button and an OK
 * button that opens this app's system details settings page. If starting that settings activity
 * throws, a FallbackRunnable built from the same activity is run on the UI thread instead.
 */
package com.dravotec.huixue.library.utils.notification

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.ui.resource.notify.fallback.FallbackRunnable
import com.allalix.yxdnaui.DialogView1a

class CheckIsOpenedOrRequestCallback(private val activity: Activity) : Function1<DialogView1a, Unit> {

    override fun invoke(view1a: DialogView1a) {
        view1a.setDialogTitle("温馨提示")
        view1a.setContent("当前未打开通知栏提示，可能会错过重要的通知哦～\n点击\"现在打开\"进入设置界面>通知，点击允许")
        view1a.setOkButton("现在打开") {
            try {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The package-scheme URI limits the settings page to this app's own entry.
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(intent)
            } catch (e: Exception) {
                activity.runOnUiThread(FallbackRunnable(activity))
            }
        }
        view1a.setCancelButton("暂不打开")
    }
}
