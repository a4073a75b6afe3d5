/*
 * Handles a tap on the link-mic bottom popup. The action depends on kind: 0 toggles the local
 * camera, 1 dismisses the popup, 2 leaves the mic and 3 toggles the microphone. Any other kind
 * throws NullPointerException. Every branch works on target as a YxClassRoomActivity. The toggles
 * keep four things in step: the popup label, the session media call, the current user's mediaDatas
 * entry and the activity's enabled flag. Each toggle then refreshes that user's item through
 * changeItemByUid.
 */
package com.dravotec.saas

import app.classroom.UserSession
import app.core.ui.popup.ToolActions
import app.ui.dialog.DialogHelper
import com.allalix.cp.base.entity.MediaModel
import com.allalix.yxclassplatform.ClassSessionImpl

class LianmaiToolCallback(
        private val kind: Int,
        private val target: Any
) : ToolActions.Callback {
    override fun onAction() {
        // target must be a YxClassRoomActivity, or this cast throws ClassCastException before any
        // branch runs.
        val activity = target as YxClassRoomActivity
        when (kind) {
            0 -> { // camera toggle
                // In audio-only media mode the camera item does nothing at all.
                if (activity.mediaMode == MediaModel.MEDIA_MODE_AUDIO) return
                // videoEnabled picks the direction: true means the camera is switched off, false
                // means it is switched on.
                if (activity.videoEnabled) {
                    // 关闭摄像头
                    activity.lianmaiBottomCancelPopup.cameraText.setText("打开摄像头")
                    (activity.classSession as ClassSessionImpl).mediaImpl.setCameraMuted(false)

                    // UserSession.userInfo must be non-null or the !! throws. A missing mediaDatas
                    // entry for the uid is skipped by the safe call, and the flag is still
                    // updated.
                    activity.mediaDatas.get(UserSession.userInfo!!.userId)?.videoStatus = false
                    activity.videoEnabled = false
                    val uid = UserSession.userInfo?.userId!!
                    // The camera branches pass true as a second argument, while the mic branches
                    // use the one-argument call.
                    activity.changeItemByUid(uid, true)
                } else {
                    // While session control reports video muted, turning the camera on is refused.
                    // An alert with ToolPopCameraClosedListener is shown, and no label, flag or
                    // media state changes.
                    if ((activity.classSession as ClassSessionImpl).controlImpl.videoMuted) {
                        DialogHelper.show(DialogHelper.alertDialog(activity, ToolPopCameraClosedListener).dialog)
                        return
                    }
                    // 打开摄像头
                    activity.lianmaiBottomCancelPopup.cameraText.setText("关闭摄像头")
                    (activity.classSession as ClassSessionImpl).mediaImpl.setCameraMuted(true)

                    activity.mediaDatas.get(UserSession.userInfo!!.userId)?.videoStatus = true
                    activity.videoEnabled = true
                    val uid = UserSession.userInfo?.userId!!
                    activity.changeItemByUid(uid, true)

                }
            }
            1 -> { // cancel
                activity.lianmaiBottomCancelPopup.dismiss()
            }

            2 -> { // step down from mic
                // downMic runs first. Both link-mic flags are then cleared before
                // reInitLinkMicText and the popup dismissal.
                activity.downMic()
                activity.linkMicActive = false
                activity.localMediaReady = false
                activity.reInitLinkMicText()
                activity.lianmaiBottomCancelPopup.dismiss()
            }
            3 -> { // mic toggle
                // audioEnabled picks the direction: true switches the microphone off, false
                // switches it on.
                if (activity.audioEnabled) {
                    // 关闭麦克风
                    activity.lianmaiBottomCancelPopup.micText.setText("打开麦克风")
                    (activity.classSession as ClassSessionImpl).mediaImpl.setMicMuted(false)

                    activity.mediaDatas.get(UserSession.userInfo!!.userId)?.audioStatus = false
                    activity.audioEnabled = false
                    val uid = UserSession.userInfo?.userId!!
                    activity.changeItemByUid(uid)
                } else {
                    // While session control reports audio muted, turning the mic on is refused.
                    // ToolPopMuteListener's alert is shown instead, and nothing else changes.
                    if ((activity.classSession as ClassSessionImpl).controlImpl.audioMuted) {
                        DialogHelper.show(DialogHelper.alertDialog(activity, ToolPopMuteListener).dialog)
                        return
                    }
                    // 打开麦克风
                    activity.lianmaiBottomCancelPopup.micText.setText("关闭麦克风")
                    (activity.classSession as ClassSessionImpl).mediaImpl.setMicMuted(true)

                    activity.mediaDatas.get(UserSession.userInfo!!.userId)?.audioStatus = true
                    activity.audioEnabled = true
                    val uid = UserSession.userInfo?.userId!!
                    activity.changeItemByUid(uid)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
