/*
 * Reacts to soft-keyboard changes in the classroom activity, but only after clickChat is set. When
 * the keyboard shows, the chat input layout is lifted by the keyboard's height. When it hides, the
 * input and its dismiss overlay are hidden, and the message list is shown or hidden depending on
 * whether any chat entries exist.
 */
package app.classroom

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.audio.SoftKeyboardHelper
import app.ids.ResourceIds
import com.dravotec.saas.YxClassRoomActivity

class KeyboardLayoutListener(private val activity: YxClassRoomActivity) : SoftKeyboardHelper.OnSoftKeyBoardChangeListener {
        override fun onSoftKeyBoardChange(keyboardHeight: Int, isBoardShow: Boolean, slideOffset: Int) {
            if (!activity.clickChat) {
                return
            }
            if (isBoardShow) {
                val rl = activity.findViewById<RelativeLayout>(ResourceIds.id_student_chat_layout)
                val mp = activity.findViewById<RelativeLayout>(ResourceIds.id_student_chat_layout).layoutParams as ViewGroup.MarginLayoutParams
                // A bottom margin equal to the keyboard height keeps the input above it; for
                // example, a 600 px keyboard gives a 600 px bottom margin.
                mp.setMargins(0, 0, 0, keyboardHeight)
                rl.layoutParams = mp
                activity.findViewById<RelativeLayout>(ResourceIds.id_student_chat_layout).visibility = View.VISIBLE

            } else {
                // chatEntities must be non-null here; an empty list hides both the message list
                // and its close button.
                if (activity.chatEntities!!.size <= 0) {
                    activity.findViewById<ImageView>(ResourceIds.im_list_close).visibility = View.GONE
                    activity.findViewById<LinearLayout>(ResourceIds.id_student_chat_list).visibility = View.GONE
                } else {
                    activity.findViewById<ImageView>(ResourceIds.im_list_close).visibility = View.VISIBLE
                    // Showing the list restarts its dismissal timing from the current time, as the
                    // send callback does.
                    activity.controlMessageDissmiss()
                    activity.lastShowMessageTime = System.currentTimeMillis()
                    activity.findViewById<LinearLayout>(ResourceIds.id_student_chat_list).visibility = View.VISIBLE
                }
                activity.findViewById<FrameLayout>(ResourceIds.id_student_click_dismiss_chat).visibility = View.GONE
                activity.findViewById<RelativeLayout>(ResourceIds.id_student_chat_layout).visibility = View.GONE

            }
        }
    }
