/*
 * Click callback that ignores the clicked view and calls the activity's dismissChatImage.
 */
package com.dravotec.saas

import android.view.View

class DismissChatImageClick(private val activity: YxClassRoomActivity) : ((View) -> Unit) {
        override fun invoke(it: View) {
            activity.dismissChatImage()
        }

    }
