/*
 * Receives gateway packets, routes each one by its type number to a handler, and reports the
 * results to listeners and callbacks on the main thread. Handlers are registered in the
 * constructor on a type-keyed dispatcher. They parse protobuf bodies and either send a packet back
 * or post work through mainHandler. Outgoing packets are built by the session factory and sent
 * through the gateway. If either one is null, nothing is sent, so both must be assigned before
 * sendAuthRequest or any incoming message acknowledgement.
 */
package com.allalix.cp.dataadapter.message

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.allalix.cp.base.YxCPError
import com.allalix.cp.base.YxCPErrorCode

import chat.gateway.ClientHandler
import chat.gateway.GroupMessageDeliveryTask
import chat.gateway.GroupPacketFactory
import chat.gateway.MessageSink
import chat.gateway.PacketDispatcher
import chat.gateway.PacketPayload
import chat.gateway.RequestCallback
import chat.gateway.ServiceListener
import chat.gateway.SessionState
import app.rtc.RoomState
import app.rtc.SaasCommandLogger
import app.net.socket.Packet

import im.Base
import im.Control.AuthAck
import im.Control.OS
import im.Groupchat.GroupMsgItem
import im.Groupchat.GroupMsgResp
import im.Groupchat.GroupMsgResp.Result.NoPermission
import im.Groupchat.GroupMsgResp.Result.RoomClosed
import im.Groupchat.GroupMsgResp.Result.RoomNotExsit
import im.Groupchat.GroupMsgResp.Result.UnvalidUser
import im.Message

import app.messages.DeviceInfo
import app.messages.Request
import app.messages.Response
import app.messages.ResultMessage
import app.messages.Session
import app.messages.SessionMessage

import java.util.UUID

/**
 * 即时消息网关代理
 */
class IMService(val context: Context) : PacketPayload {

    /**
     * Sends every built packet through dispatch. While this is null, the auth request and delivery
     * acknowledgements are not sent.
     */
    var gateway: SessionState? = null
    /**
     * Builds packets from a group, a type and a message. It is needed together with gateway for
     * anything to be sent.
     */
    var session: GroupPacketFactory? = null
    @JvmField
    var messageListener: MessageSink? = null
    @JvmField
    var connectionListener: ServiceListener? = null
    @JvmField
    var eventListener: ClientHandler? = null
    val TAG = "IMService"
    /**
     * The dispatcher is keyed on packet.type, so the handlers registered in init are chosen by the
     * packet's type number.
     */
    val packetDispatcher = object : PacketDispatcher() {
        override fun packetKey(packet: Packet) = packet.type
    }
    /**
     * Callbacks are keyed by string. Message responses look them up by roomName, and
     * dispatchPacket looks them up by clientMsgID.
     */
    val pendingCallbacks = mutableMapOf<String, RequestCallback>()
    /**
     * Bound to the main looper, so listener and callback calls run on the main thread whatever
     * thread delivers the packets.
     */
    var mainHandler = Handler(Looper.getMainLooper())

    /**
     * Registering here means the handlers exist before any packet can be routed.
     */
    init {
        packetDispatcher.register(101) {
            handleAuthResponse(it)
        }

        packetDispatcher.register(1002) {
            handleMessageResponse(it)
        }


        packetDispatcher.register(103) {
            handleLogoutResponse(it)
        }


        packetDispatcher.register(104) {
            handleKickOut(it)
        }

        packetDispatcher.register(1001) {
            Log.i(TAG, "onNewMessage 收到新的消息")
            //新消息
            var newMsg = GroupMsgItem.parseFrom(it.body as ByteArray)
            // The acknowledgement is sent only when a session factory is set. Inside the block, it
            // refers to the factory, and the local session variable shadows the property.
            session?.let {

                val fileName = newMsg.serverMsgID
                val url = newMsg.clientMsgID
                val time = newMsg.time
                val builder = Request.newBuilder()
                val sessionBuilder = Session.newBuilder()
                // The Session carries the room id in its password field and the live id in its
                // username field.
                sessionBuilder.setPassword(RoomState.instance.roomId)
                sessionBuilder.setUsername(RoomState.instance.liveId)
                val session = sessionBuilder.build()
                builder.setSession(session)
                // The message's serverMsgID, clientMsgID and time are copied into the Request's
                // deviceId, clientId and timestamp.
                builder.setDeviceId(fileName)
                builder.setClientId(url)
                builder.setTimestamp(time)
                val req = it.createGroupPacket(
                        Base.Group.Message,
                        Base.Type.Msg_GroupDelivered,
                        builder.build())
                gateway?.dispatch(req)
            }
            // The parsed item is posted to the main thread even when no acknowledgement was built
            // or sent.
            mainHandler.post(GroupMessageDeliveryTask(this, newMsg))
        }

        packetDispatcher.register(1004) {
            Log.i(TAG, "onMessageDeliveredResp 收到发送消息送达的响应")
            val body = it.body as ByteArray
            val response = Response.parseFrom(body)
        }
    }


    /**
     * Does nothing unless both session and gateway are set. The message field carries RoomState's
     * rtcToken.
     */
    override fun sendAuthRequest() {
        session?.let { session ->
            gateway?.let { gateway ->

                val deviceInfoBuilder = DeviceInfo.newBuilder()
                deviceInfoBuilder.setOs(OS.ANDROID_PHONE)
                deviceInfoBuilder.setName(Build.MODEL)
                deviceInfoBuilder.setVersion("1.0")
                deviceInfoBuilder.setModel(Build.VERSION.RELEASE)
                // A fresh random UUID is generated on each call, so every auth request carries a
                // different locale value.
                deviceInfoBuilder.setLocale(UUID.randomUUID().toString())
                deviceInfoBuilder.setPlatform("WIFI")
                deviceInfoBuilder.setToken("")
                deviceInfoBuilder.setRegion("")
                val deviceInfo = deviceInfoBuilder.build();
                val builder = SessionMessage.newBuilder()
                builder.setHeader(deviceInfo)
                builder.setMessage(RoomState.instance.rtcToken)
                val req = session.createGroupPacket(
                        Base.Group.Control,
                        Base.Type.CTR_Auth, builder.build())
                gateway.dispatch(req)
            }
        }
    }

    fun handleAuthResponse(packet: Packet) {
        val ack = AuthAck.parseFrom(packet.body as ByteArray)
        // forNumber returns null for numbers outside the enum. The fallback to UNRECOGNIZED gives
        // the when a non-null subject.
        val ret = AuthAck.Result.forNumber(ack.resultValue) ?: AuthAck.Result.UNRECOGNIZED

        // Only Succ leads to onConnected. Fail and every other result lead to onLoginFailed, but
        // only Fail writes a log entry.
        when (ret) {
            AuthAck.Result.Succ -> {
                SaasCommandLogger.writeLog("saas", "im auth success")
                mainHandler.post {
                    connectionListener?.onConnected()
                }
            }

            AuthAck.Result.Fail -> {
                SaasCommandLogger.writeLog("saas", "im auth failed, code = ${ret.number}, msg = ${ack.message}")

                mainHandler.post {
                    connectionListener?.onLoginFailed()
                }
            }

            else -> {
                mainHandler.post {
                    connectionListener?.onLoginFailed()
                }
            }
        }
    }


    fun handleLogoutResponse(packet: Packet) {
        Log.i("fudao-sdk", "IMService 登出响应 onLogoutResp")
        val body = packet.body as ByteArray
        val resp = ResultMessage.parseFrom(body)
        val logoutResp = resp.result

        // The logout result only chooses a log line. No listener is notified.
        val msg = when (Message.ResultResp.Result.forNumber(logoutResp.resultValue)
                ?: Message.ResultResp.Result.UNRECOGNIZED) {
            Message.ResultResp.Result.SUCC -> {
                "IMService 登出响应 onLogoutResp 登出成功"

            }

            Message.ResultResp.Result.FAIL -> {
                "IMService 登出响应 onLogoutResp 登出失败"
            }
            else -> {
                "IMService 登出响应 onLogoutResp 登出失败else"
            }
        }
        Log.i("fudao-sdk", msg)
    }

    /**
     * Routes a send result to the pending callback stored under the response's roomName.
     */
    fun handleMessageResponse(packet: Packet) {
        val body = packet.body as ByteArray
        var msgResp = GroupMsgResp.parseFrom(body)
        when (GroupMsgResp.Result.forNumber(msgResp.resultValue)
                ?: GroupMsgResp.Result.UNRECOGNIZED) {
            GroupMsgResp.Result.Succ -> {
                Log.i(TAG, "onMessageResp 消息发送成功")
                // The callback is looked up again inside the posted runnable, so if the entry is
                // gone by then, the safe call skips it.
                if (pendingCallbacks.containsKey(msgResp.roomName)) {
                    mainHandler.post {
                        pendingCallbacks[msgResp.roomName]?.onSuccess()
                    }
                }
            }

            GroupMsgResp.Result.Fail -> {
                Log.i(TAG, "onMessageResp 消息发送失败")
                if (pendingCallbacks.containsKey(msgResp.roomName)) {
                    // The error code is SendMsgError's code plus 7777. The same offset is used
                    // below for results not listed.
                    val netWorkResultMessage = YxCPError(YxCPErrorCode.SendMsgError, YxCPErrorCode.SendMsgError.code + 7777)
                    mainHandler.post {
                        pendingCallbacks[msgResp.roomName]?.onError(netWorkResultMessage)
                    }
                }
            }

            else -> {
                if (pendingCallbacks.containsKey(msgResp.roomName)) {
                    // Each of the four named failures adds its own enum number to the base code.
                    // For example, a base of 100 and a result number of 3 give 103.
                    val e = when (GroupMsgResp.Result.forNumber(msgResp.resultValue)
                            ?: GroupMsgResp.Result.UNRECOGNIZED) {
                        RoomNotExsit -> YxCPError(YxCPErrorCode.SendMsgError,
                                YxCPErrorCode.SendMsgError.code + RoomNotExsit
                                        .number)
                        NoPermission -> YxCPError(YxCPErrorCode.SendMsgError,
                                YxCPErrorCode.SendMsgError.code + NoPermission
                                        .number)
                        RoomClosed -> YxCPError(YxCPErrorCode.SendMsgError,
                                YxCPErrorCode.SendMsgError.code + RoomClosed
                                        .number)
                        UnvalidUser -> YxCPError(YxCPErrorCode.SendMsgError,
                                YxCPErrorCode.SendMsgError.code + UnvalidUser
                                        .number)
                        else -> YxCPError(YxCPErrorCode.SendMsgError, YxCPErrorCode.SendMsgError.code + 7777)
                    }
                    mainHandler.post {
                        pendingCallbacks[msgResp.roomName]?.onError(e)
                    }
                }
            }
        }
    }


    /**
     * Type 1001 is handled here differently from the dispatcher handler for the same type. Here
     * the body is cast to a GroupMsgItem object rather than parsed from bytes, and the error goes
     * to the callback stored under its clientMsgID. Type 100 reports login failure. Other types
     * are ignored.
     */
    override fun dispatchPacket(packet: Packet) {
        when (packet.type) {
            1001 -> {
                // 收到消息发送失败
                Log.i(TAG, "消息发送失败")
                var msg = packet.body as GroupMsgItem
                if (pendingCallbacks.containsKey(msg.clientMsgID)) {
                    mainHandler.post {
                        // The error code is SendMsgError's code plus 32.
                        val e = YxCPError(YxCPErrorCode.SendMsgError, YxCPErrorCode.SendMsgError.code + 32)
                        pendingCallbacks[msg.clientMsgID]?.onError(e)
                    }
                }
            }
            100 -> {
                mainHandler.post {
                    connectionListener?.onLoginFailed()
                }
            }
        }
    }

    /**
     * The kick-out is written to both the system log and SaasCommandLogger before onKickout is
     * posted to the main thread.
     */
    fun handleKickOut(packet: Packet) {
        Log.i("fudao-sdk", "IMService 被服务端踢出 onKickOut packet == $packet")
        SaasCommandLogger.writeLog("saas", "im service kickout")
        mainHandler.post {
            connectionListener?.onKickout()
        }
    }

}
