/*
 * Holds the fixed key, secret, channel, user and complaint labels that both complaint handlers put
 * into orders. It also gives small helpers for the time text, Base64 encoding and the field list.
 * The getters just return these constants.
 */
package com.dravotec.huixue.library.utils.kefu

import android.util.Base64
import com.dravotec.huixue.library.data.channel.api.entities.request.Field
import app.kodein.config.KodeinHolder
import app.service.KefuOrderService
import com.github.salomonbrys.kodein.instance
import java.text.SimpleDateFormat
import java.util.Date

object KefuHelper {
    const val appKey = ""   //客服使用
    const val secret = ""  //客服使用
    const val channelId = "8000"
    const val userName = ""
    const val complaintType = "在线客服投诉"
    /**
     * Resolved from the Kodein container on first use, so the container must be set up before the
     * first complaint is sent.
     */
    val keFuDataSource: KefuOrderService by lazy {
        KodeinHolder.kodein.instance<KefuOrderService>()
    }
    fun getAppKey(): String = appKey
    fun getToken(): String = secret
    fun getUserName(): String = userName
    fun getChannelId(): String = channelId
    fun getComplaintType(): String = complaintType
    /**
     * A new formatter is made on each call, so no SimpleDateFormat instance, which is not
     * thread-safe, is shared.
     */
    fun getCurrentTime(): String {
        val sdf = SimpleDateFormat("")
        val date = Date()
        return sdf.format(date)
    }

    /**
     * Base64.DEFAULT appends a line break; trim strips it before the text goes into the request.
     */
    fun encodeBase64(text: String): String = Base64.encode(text.toByteArray(Charsets.UTF_8), Base64.DEFAULT).toString(Charsets.UTF_8).trim()
    /**
     * Always a one-element list whose field has kind "multi".
     */
    fun buildFields(name: String, content: String): MutableList<Field> = mutableListOf(Field(name, "multi", content))

}
