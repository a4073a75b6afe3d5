/*
 * Fills a dialog with the given text and wires its buttons. OK opens the phone dialer, and Cancel
 * has an empty handler.
 */
package com.dravotec.huixue.library.utils.kefu

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.support.v4.content.ContextCompat
import android.text.SpannableStringBuilder
import com.allalix.yxdnaui.DialogView2a

class PhoneDialogHandler(private val tempContent: SpannableStringBuilder, private val activity: Activity) : (DialogView2a) -> Unit {
    override fun invoke(dialogView: DialogView2a) {
        val phone = Uri.parse("")
        dialogView.apply {
            setContent(tempContent.toString())
            setOkButton {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so no call permission is involved.
                ContextCompat.startActivity(activity, Intent(Intent.ACTION_DIAL, phone).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK), null)
            }
            setCancelButton { }
        }
    }
}
