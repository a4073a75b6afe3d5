package app.classroom.session.callbacks

import chat.gateway.RequestCallback
import com.allalix.cp.base.entity.MessageItem

/**
 * The classroom's chat: starts the IM link, builds and sends chat messages.
 */
interface SessionCallback {
    fun initServices()

    fun buildImageMessage(imageName: String, url: String, receiver: String, receiverName: String): MessageItem

    fun sendMessage(item: MessageItem, callback: RequestCallback)
}
