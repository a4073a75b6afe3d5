/*
 * Toggles the student's hand-up state when the request succeeds and restyles the hand-up control
 * to match, and shows the error text in a dialog on failure. onSuccess flips
 * StudentActivity.isHandUp first, then picks the background and label from the new value.
 */
package com.dravotec.cloundclass.activity

import android.support.v4.content.ContextCompat
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.dialog.DialogHelper
import app.core.classroom.R
import app.net.callback.ResultCallback

class AutoHandupCallback(private val activity: StudentActivity) : ResultCallback<Void> {

    override fun onSuccess(result: Void?) {
        // The flag is flipped before the branch, so the branch reads the new state: true gives the
        // half-r25 background, false the c13_50 one.
        activity.isHandUp = !activity.isHandUp

        if (activity.isHandUp) {
            val handUpLayout = activity.findViewById<LinearLayout>(R.id.id_student_handup)
            handUpLayout.setBackgroundResource(R.drawable.shape_rect_half_r25_16dp)
            val handUpDes = activity.findViewById<TextView>(R.id.id_student_handup_des)
            handUpDes.text = "取消"
        } else {
            val handUpLayout = activity.findViewById<LinearLayout>(R.id.id_student_handup)
            handUpLayout.setBackgroundResource(
                R.drawable.shape_rect_half_c13_50_16dp
            )
            val handUpDes = activity.findViewById<TextView>(R.id.id_student_handup_des)
            handUpDes.text = "举手"
        }
        val handUpIcon = activity.findViewById<ImageView>(R.id.id_student_handup_icon)
        // Both states set the same icon, so only the background and label tell them apart.
        handUpIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.shangke_icon_jushou_dfault))
    }

    override fun onFailure(err: String) {
        DialogHelper.showSafely(DialogHelper.showErrorDialog(activity) {
            setContent(err)
            setOkButton("知道了") {
            }
        }.dialog)
    }
}
