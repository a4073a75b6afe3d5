/*
 * Connects classroom chat to the gateway socket and sends chat messages through it. initServices
 * builds a GateService and an IMService from one client info, registers the IM service with the
 * gateway, and restarts the connection manager with a connectivity receiver. sendMessage reads
 * imService and its packet factory, so it can only reach the network after initServices has run.
 * Until then it neither sends nor reports an error. buildImageMessage produces the MessageItem
 * that sendMessage later turns into a GroupMsgItem protobuf. Replies are tied back to their
 * callbacks through the IM service's pendingCallbacks map, keyed by client message ID.
 */
package com.allalix.yxclassplatform.message

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Base64
import com.allalix.network.YxNetworkManager
import app.rtc.GlobalState
import app.rtc.RoomState
import com.allalix.cp.base.YxCPError
import com.allalix.cp.base.YxCPErrorCode
import d.c0.e.a.api.RoomApi
import com.allalix.cp.base.entity.MessageContentType
import com.allalix.cp.base.entity.MessageItem
import com.allalix.cp.base.entity.MessageType
import com.allalix.cp.base.entity.RoleType
import chat.gateway.ClientInfoBuilder
import chat.gateway.GroupPacketFactory
import chat.gateway.RequestCallback
import com.allalix.cp.dataadapter.message.GateService
import com.allalix.cp.dataadapter.message.IMService
import app.classroom.session.callbacks.SessionCallback
import gen.ServiceOuterClass
import im.Base.Group
import im.Base.Type
import im.Groupchat.GroupMsgItem
import io.reactivex.disposables.CompositeDisposable
import app.messages.Session
import app.messages.UserInfo2

class MessageManager(compositeDisposable: CompositeDisposable) : SessionCallback {

    /**
     * Both services stay null until initServices assigns them.
     */
    var gateService: GateService? = null
    var imService: IMService? = null

    private val roomService: RoomApi by lazy {
        YxNetworkManager.createService(serviceClass = RoomApi::class.java)
    }

    override fun initServices() {
        // The IMService is built from the same application context as the client info, so
        // sendMessage's connectivity check uses that context.
        val clientInfo = ClientInfoBuilder(
                GlobalState.config.context.applicationContext,
                GlobalState.enabled)
        gateService = GateService(clientInfo)
        imService = IMService(clientInfo.context)
        // Registering the IM service under the IM key routes gateway packets to it. It also
        // receives the dispatcher it sends through and the packet factory that sendMessage
        // requires to be non-null.
        gateService?.let {
            val service = imService!!
            it.services[ServiceOuterClass.Service.IM] = service
            service.gateway = it.PacketDispatcher()
            service.session = GroupPacketFactory()
        }
        // start the connection and listen for network changes
        gateService?.let {
            val connectManager = it.connectManager
            // stop() is followed by clearing stopped and enabling the socket client again, so the
            // manager is not left stopped when the new receiver is registered.
            connectManager.stop()
            connectManager.stopped.set(false)
            connectManager.tcpClient.enable()
            // The receiver is registered for the connectivity-change broadcast before what=1 is
            // posted to the connection manager's handler, so network changes after that point
            // reach the manager.
            val filter = IntentFilter()
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
            connectManager.networkReceiver = connectManager.NetworkChangeReceiver()
            connectManager.context.registerReceiver(connectManager.networkReceiver, filter)
            connectManager.handler.sendEmptyMessage(1)
        }
    }

    /**
     * Both branches encode the parts with NO_WRAP, so neither contains a line break. '#' is not in
     * the Base64 alphabet, so splitting on the first '#' recovers both parts. The message ID and
     * the timestamp come from two separate clock reads and can differ by a millisecond.
     */
    override fun buildImageMessage(
            imageName: String,
            url: String,
            receiver: String,
            receiverName: String): MessageItem {
        // content is base64(imageName) + "#" + base64(url)
        if (receiver.isNotEmpty() && receiverName.isNotEmpty()) {
            return MessageItem(System.currentTimeMillis().toString(), MessageContentType.TYPE_IMAGE.code,
                    Base64.encodeToString(imageName.toByteArray(), Base64.NO_WRAP)
                            + "#" + Base64.encodeToString(url.toByteArray(), Base64.NO_WRAP),
                    System.currentTimeMillis(), RoomState.instance.userId,
                    RoomState.instance.nickname, receiver, receiverName,
                    MessageType.TYPE_SINGLE.code)
        } else {
            return MessageItem(System.currentTimeMillis().toString(), MessageContentType.TYPE_IMAGE.code,
                    Base64.encodeToString(imageName.toByteArray(), Base64.NO_WRAP)
                            + "#" + Base64.encodeToString(url.toByteArray(), Base64.NO_WRAP),
                    System.currentTimeMillis(), RoomState.instance.userId,
                    RoomState.instance.nickname, "", "",
                    MessageType.TYPE_GROUP.code)
        }
    }

    /**
     * Each rejected send reports SendMsgError through callback.onError, with a different offset
     * added to its code for each failing check, and returns without dispatching.
     */
    override fun sendMessage(item: MessageItem, callback: RequestCallback) {
        val error: YxCPError?
        if (!RoomState.instance.isRtcJoined && !RoomState.instance.isForbidden) {
            if (!item.content.isNullOrEmpty() && !item.msgId.isNullOrEmpty()) {
                val service = imService
                val packetFactory = service?.session
                if (service != null && packetFactory != null) {
                    val cm: ConnectivityManager = service.context.getSystemService(
                            Context.CONNECTIVITY_SERVICE
                    ) as ConnectivityManager
                    val networkInfo: NetworkInfo? = cm.activeNetworkInfo
                    // A missing or disconnected active network fails at once. The message is not
                    // queued for a later retry.
                    if (networkInfo == null || !networkInfo.isConnected) {
                        error = YxCPError(YxCPErrorCode.SendMsgError, YxCPErrorCode.SendMsgError.code + 9999)
                        callback.onError(error)
                        return
                    }

                    val session = Session.getDefaultInstance().toBuilder()
                            .setPassword(RoomState.instance.liveId)
                            .setUsername(RoomState.instance.roomId)
                            .build()

                    val user = UserInfo2.getDefaultInstance().toBuilder()
                            .setUserId(RoomState.instance.userId)
                            .setNickname(RoomState.instance.nickname)
                            .build()

                    val to = UserInfo2.getDefaultInstance().toBuilder()
                            .setUserId(item.receiver)
                            .setNickname(item.receiverName)
                            .build()

                    // The role string is mapped to a RoleType value and embedded in the token as
                    // JSON such as {"role":N}. Any string not listed becomes Unknown.
                    val type = when (RoomState.instance.role) {
                        "presenter" -> RoleType.Presenter
                        "talker" -> RoleType.Talker
                        "inspector" -> RoleType.Inspector
                        "audience" -> RoleType.Audience
                        "assistant" -> RoleType.Assistant
                        else -> RoleType.Unknown
                    }.value

                    val pocket = GroupMsgItem.getDefaultInstance().toBuilder()
                            .setSender(session)
                            .setGroup(user)
                            .setText(item.content)
                            .setContentType(
                                    when (item.contentType) {
                                        // Only content types 1 and 2 are mapped; every other
                                        // integer is sent as UNKNOWN.
                                        1 -> GroupMsgItem.ContentType.TEXT
                                        2 -> GroupMsgItem.ContentType.IMAGE
                                        else -> GroupMsgItem.ContentType.UNKNOWN
                                    }
                            )
                            .setFileName("")
                            .setTime(0)
                            .setClientMsgID(item.msgId)
                            .setMsgType(when (item.msgType) {
                                // msgType 1 becomes All and 2 becomes Single; anything else is
                                // sent as Unknown.
                                1 -> GroupMsgItem.MsgType.All
                                2 -> GroupMsgItem.MsgType.Single
                                else -> GroupMsgItem.MsgType.Unknown
                            })
                            .setExtra(to)
                            .setToken("{\"role\":$type}")
                            .build()

                    // The callback is stored before dispatch so that a reply arriving at once can
                    // find it. A second send with the same msgId replaces the earlier callback.
                    service.pendingCallbacks[pocket.clientMsgID] = callback
                    service.gateway?.dispatch(packetFactory.createGroupPacket(
                            Group.Message, Type.Msg_GroupItem, pocket))
                }
            } else {
                // Reached when content or msgId is null or empty.
                error = YxCPError( YxCPErrorCode.SendMsgError,  YxCPErrorCode.SendMsgError.code + 30 )
                callback.onError( error )
            }
        } else {
            // Reached when RoomState reports RTC joined or the user is forbidden.
            error = YxCPError( YxCPErrorCode.SendMsgError,  YxCPErrorCode.SendMsgError.code + 31 )
            callback.onError( error )
        }
    }
}
