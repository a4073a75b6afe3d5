/*
 * Fills a mute notice dialog and adds an acknowledge button. The text depends on whether the
 * activity's chat is disabled for the whole class.
 */
package com.dravotec.saas

import com.allalix.yxdnaui.DialogView2b

internal class ChatMuteAction(
        private val activity: YxClassRoomActivity
) : Function1<DialogView2b, Unit> {
    override fun invoke(dialog: DialogView2b) {
        // A true chatDisabled selects the whole-class mute text. Otherwise the individual mute
        // text is shown.
        dialog.setContent(if (activity.chatDisabled) "全体禁言中" else "禁言中")
        dialog.setOkButton("知道了", onClick = ChatAckListener)
    }
}
