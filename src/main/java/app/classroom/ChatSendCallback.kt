/*
 * Handles the result of sending a chat message in the classroom activity. On success it clears the
 * input, hides the keyboard and adds the message to the visible chat list. On error it shows the
 * error code's message as a toast.
 */
package app.classroom

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import app.ids.DrawableIds
import app.ids.ResourceIds
import chat.gateway.RequestCallback
import com.dravotec.saas.YxClassRoomActivity
import com.allalix.cp.base.YxCPError
import com.allalix.cp.base.entity.MessageItem
import kotlin.jvm.internal.Ref

class ChatSendCallback(
        private val activity: YxClassRoomActivity,
        private val chatRef: Ref.ObjectRef<Any?>,
        private val message: MessageItem
    ) : RequestCallback {
        override fun onSuccess() {
            activity.findViewById<EditText>(ResourceIds.id_student_chat_input).setText("")
            activity.softKeyBoardUtil!!.hideKeyboard(activity.findViewById<EditText>(ResourceIds.id_student_chat_input))
            // chatRef must hold a String here or the cast throws; the formatted text is written
            // back into the shared reference.
            chatRef.element = activity.formatMessage(chatRef.element as String)
            activity.updateChatList(with(activity) { message.toChatEntity() })
            activity.findViewById<LinearLayout>(ResourceIds.id_student_chat_list).visibility = View.VISIBLE
            // Restarts the list's auto-dismiss timing from now, matching what the keyboard
            // listener does when it shows the list.
            activity.controlMessageDissmiss()
            activity.lastShowMessageTime = System.currentTimeMillis()
            activity.findViewById<LinearLayout>(ResourceIds.id_student_chat_list).setBackgroundResource(DrawableIds.shape_chat_bg)
        }

        override fun onError(error: YxCPError) {
            activity.toast(error.errorCode.msg)
        }
    }
