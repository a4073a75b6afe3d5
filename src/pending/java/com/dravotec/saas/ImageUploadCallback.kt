package com.dravotec.saas

import app.classroom.ChatSendCallback2
import telvafen.session.ClassMessageImpl
import com.allalix.cp.base.YxCPError
import com.allalix.cp.dataadapter.YxMediaDataAdapter

class ImageUploadCallback(private val activity: YxClassRoomActivity, private val fileExtension: String) : YxMediaDataAdapter.ResultCallback2 {
    override fun onSuccess(accessPath: Any?) {
        val path = accessPath as String?
        val message = activity.classSession.message
        val imageName = "" + System.currentTimeMillis() + '.' + fileExtension
        val item = (message as ClassMessageImpl).messageFactory.createMessage(imageName, path!!, "", "")
        (activity.classSession.message as ClassMessageImpl).sendMessage(item, ChatSendCallback2(this, item))
    }

    override fun onError(error: YxCPError) {
    }
}
