/*
 * No-argument action that calls the activity's dismissProgress each time it is invoked.
 */
package com.dravotec.saas

class DismissProgressAction(private val activity: YxClassRoomActivity) : (() -> Unit) {
        override fun invoke() {
            activity.dismissProgress()
        }
    }
