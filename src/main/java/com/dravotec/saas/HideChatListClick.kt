/*
 * Click callback that hides the student chat list by setting its LinearLayout to GONE, so it also
 * takes no layout space.
 */
package com.dravotec.saas

import android.view.View
import android.widget.LinearLayout

class HideChatListClick(private val activity: YxClassRoomActivity) : ((View) -> Unit) {
        override fun invoke(it: View) {
            activity.findViewById<LinearLayout>(R.id.id_student_chat_list).visibility = View.GONE
        }
    }
