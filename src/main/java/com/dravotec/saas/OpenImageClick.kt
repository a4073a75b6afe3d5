/*
 * Click callback that ignores the clicked view and calls the activity's openImg.
 */
package com.dravotec.saas

import android.view.View

class OpenImageClick(private val activity: YxClassRoomActivity) : ((View) -> Unit) {
        override fun invoke(it: View) {
            activity.openImg()
        }

    }
