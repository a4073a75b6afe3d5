/*
 * Click callback that ignores the clicked view and calls the activity's clickDismissChatLayout.
 */
package com.dravotec.saas

import android.view.View

class DismissChatLayoutClick(private val activity: YxClassRoomActivity) : ((View) -> Unit) {
     override fun invoke(it: View) {
         activity.clickDismissChatLayout()
     }
 }
