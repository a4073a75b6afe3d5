/*
 * Fills a dialog that tells the user the teacher removed them from the room ("您已被老师踢出房间"). Its OK
 * button leaves the room.
 */
package com.dravotec.saas

import com.allalix.yxdnaui.DialogView2b

class KickedOutDialogHandler(private val activity: YxClassRoomActivity) : ((DialogView2b) -> Unit) {
        override fun invoke(it: DialogView2b) {
            it.setContent("您已被老师踢出房间")
            it.setOkButton("") { activity.leaveRoom() }
        }
    }
