/*
 * Dialog callback that ignores its dialog and calls the activity's leaveRoom.
 */
package com.dravotec.saas

import android.app.Dialog

class BackPressLeaveHandler(private val activity: YxClassRoomActivity) : ((Dialog) -> Unit) {
        override fun invoke(it: Dialog) {
            activity.leaveRoom()
        }
    }
