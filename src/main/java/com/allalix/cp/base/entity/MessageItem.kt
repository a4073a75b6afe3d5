/*
 * Holds one chat message. For image messages, getName and getUrl split content on "#" and
 * Base64-decode the first or second half; any other content type or malformed content gives an
 * empty string. getRole reads an integer "role" from the JSON in extraMsg.
 */
package com.allalix.cp.base.entity

import android.util.Base64

import java.io.Serializable

import org.json.JSONObject

data class MessageItem(
        val msgId: String,
        val contentType: Int,
        val content: String = "", //消息体
        val msgTime: Long,        //消息发送时间戳
        val sender: String = "",
        val senderName: String = "",
        val receiver: String = "",
        val receiverName: String = "",
        val msgType: Int,
        val extraMsg: String = ""
) : Serializable {
    // Image content is "<base64 name>#<base64 url>"
    private fun decodeContent(index: Int): String {
        if (contentType == MessageContentType.TYPE_IMAGE.code) {
            val strings = content.split("#")
            // Content with zero or several "#" separators, such as "a#b#c", does not split into
            // two parts and falls through to the empty result.
            if (strings.size == 2 && index in 0..1) {
                val bytes = Base64.decode(strings[index], Base64.NO_WRAP)
                // Kotlin's String(ByteArray) reads the decoded bytes as UTF-8.
                return String(bytes)
            }
        }
        return ""
    }

    fun getName(): String {
        return decodeContent(0)
    }

    fun getRole(): RoleType {
        if (extraMsg.isNotEmpty()) {
            // A missing "role" key makes JSONObject.get throw, and a non-integer value fails the
            // cast.
            val role = JSONObject(extraMsg).get("role") as Int
            return RoleType.Companion.fromValue(role)
        }
        return RoleType.Unknown
    }

    fun getUrl(): String {
        return decodeContent(1)
    }

    override fun toString(): String {
        return "[msgId == $msgId, contentType == $contentType, content == $content,msgTime == $msgTime, sender == $sender, senderName == $senderName,receiver == $receiver, receiverName == $receiverName, msgType == $msgType"
    }
}
