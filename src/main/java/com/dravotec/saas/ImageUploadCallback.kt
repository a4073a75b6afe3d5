/*
 * Upload result callback. On success it turns the returned access path into an image chat message
 * and sends it through the session's ImSessionManager, with an ImageChatSendCallback. Errors are
 * ignored.
 */
package com.dravotec.saas

import app.classroom.ImageChatSendCallback
import app.classroom.session.ImSessionManager
import com.allalix.cp.base.YxCPError
import com.allalix.cp.dataadapter.YxMediaDataAdapter

class ImageUploadCallback(@JvmField val activity: YxClassRoomActivity, private val fileExtension: String) : YxMediaDataAdapter.ResultCallback<String> {
    override fun onSuccess(accessPath: String?) {
        val path = accessPath
        val message = activity.classSession.message
        // The name is the current time in milliseconds, a dot, then the extension. For example,
        // time 1234 and extension jpg give 1234.jpg.
        val imageName = "" + System.currentTimeMillis() + '.' + fileExtension
        // path!! throws NullPointerException if success is reported with a null access path.
        val item = (message as ImSessionManager).messageManager.buildImageMessage(imageName, path!!, "", "")
        (activity.classSession.message as ImSessionManager).sendMessage(item, ImageChatSendCallback(this, item))
    }

    override fun onError(error: YxCPError) {
    }
}
