/*
 * View click callback that ignores the view and forwards each click to the activity's chatSend.
 */
package com.dravotec.saas

import android.view.View

class ChatSendClick(private val activity: YxClassRoomActivity) : ((View) -> Unit) {
        override fun invoke(it: View) {
            activity.chatSend()
        }

    }
