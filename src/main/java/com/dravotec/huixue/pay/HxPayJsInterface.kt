/*
 * Exposes methods to the payment page's JavaScript: a JSON pay result goes to H5PayActivity's
 * success or fail handler, and an invalid cookie brings up a re-login dialog that cannot be
 * cancelled.
 */
package com.dravotec.huixue.pay

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import app.ui.dialog.DialogHelper
import org.jetbrains.anko.runOnUiThread
import org.jetbrains.anko.toast
import java.io.Serializable

class HxPayJsInterface(private val activity: H5PayActivity) {

    @JavascriptInterface
    fun hxOnPayResult(result: String) {
        val payResult = Gson().fromJson(result, PayResult::class.java)
        // Only payStatus 1 means success, so {"payStatus":0} or any other value calls payFail.
        if (payResult.payStatus == 1) {
            activity.paySuccess()
        } else {
            activity.payFail()
        }

    }
    @JavascriptInterface
    fun InvalidCookie() {
        // JavaScript interface calls arrive off the UI thread, so the dialog is posted to it.
        activity.applicationContext.runOnUiThread {
            DialogHelper.showDialog(DialogHelper.buildDialog1a(activity) {
                setDialogTitle("验证失败")
                setContent("登录验证失败，请重新登录")
                setCancelable(false)
                // The second button argument keeps its default value
                setOkButton("重新登录") {
                    activity.applicationContext.toast("重新登录")
                }
            }.dialog)
        }
    }

    data class PayResult(val orderID:String ,val payStatus:Int):Serializable
}
