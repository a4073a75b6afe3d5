/*
 * Runs one of two student actions when a popup action fires, chosen by kind; target is cast to
 * StudentActivity in both. Kind 0 toggles local video when mediaMode is 1 and shows a toast
 * otherwise; kind 1 delegates to handleSecondaryAction.
 */
package com.dravotec.cloundclass.activity

import app.core.classroom.popup.ActionPopup

class StudentActionCallback(private val kind: Int, private val target: Any) : ActionPopup.OnActionListener {

    override fun onAction() {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if target isn't a StudentActivity.
                target as StudentActivity
                if (target.mccAtlasClient!!.mediaMode == 1) {
                    // Video counts as on only when interactBean exists and allows video; a null
                    // interactBean leads to enabling.
                    if (target.mccAtlasClient!!.interactBean != null
                            && target.mccAtlasClient!!.interactBean.userSetting.isAllowVideo) {
                        target.mccAtlasClient!!.disableVideo(true)
                        // Disabling also clears the local renderer, so the last frame doesn't stay
                        // on screen.
                        target.localRenderer!!.cleanFrame()
                    } else {
                        target.mccAtlasClient!!.enableVideo(true)
                    }
                } else {
                    target.showToast("老师已经设置当前直播间的连麦模式为仅音频")
                }
            }

            1 -> {
                target as StudentActivity
                target.handleSecondaryAction()
            }

            else -> throw NullPointerException()
        }
    }
}
