/*
 * Fills an invitation dialog with a message and two buttons. The accept handler shows a toast,
 * accepts through the session's media implementation, requests permissions, clears the activity's
 * invite-shown flag, marks the current user's audio and video as enabled (updating the popup
 * labels to match) and finally refreshes that user's item. The reject handler only shows a toast,
 * rejects the invitation and clears the same flag.
 */
package com.dravotec.saas

import android.widget.Toast
import app.classroom.UserSession
import com.allalix.yxclassplatform.ClassSessionImpl
import com.allalix.yxdnaui.DialogView2a

internal class ShowDialogListener(private val activity: YxClassRoomActivity) : Function1<DialogView2a, Unit> {

    override fun invoke(dialogView: DialogView2a) {
        dialogView.setContent("老师邀请上麦")
        // Accepting the invitation turns on both microphone and camera for the current user
        dialogView.setOkButton("同意") {
            Toast.makeText(this@ShowDialogListener.activity, "你已同意老师的邀请~", Toast.LENGTH_SHORT).show()
            (activity.classSession as ClassSessionImpl).mediaImpl.acceptInvite()
            activity.requestPermissions(false)
            activity.localMediaReady = true
            activity.inviteDialogShown = false
            // The user's entry changes only if mediaDatas already holds it; a null userInfo throws
            // here.
            activity.mediaDatas[UserSession.userInfo!!.userId]?.audioStatus = true
            activity.audioEnabled = true
            if (activity.audioEnabled) activity.lianmaiBottomCancelPopup.micText.text = "关闭麦克风" else activity.lianmaiBottomCancelPopup.micText.text = "打开麦克风"
            activity.mediaDatas[UserSession.userInfo!!.userId]?.videoStatus = true
            activity.videoEnabled = true
            if (activity.videoEnabled) activity.lianmaiBottomCancelPopup.cameraText.text = "关闭摄像头" else activity.lianmaiBottomCancelPopup.cameraText.text = "打开摄像头"
            activity.changeItemByUid(UserSession.userInfo!!.userId, true)
        }
        dialogView.setCancelButton("拒绝") {
            Toast.makeText(this@ShowDialogListener.activity, "你已拒绝老师的邀请~", Toast.LENGTH_SHORT).show()
            (activity.classSession as ClassSessionImpl).mediaImpl.rejectInvite()
            activity.inviteDialogShown = false
        }
    }

}
