/*
 * Wraps an Agora RTM client behind the YxRTM interface and turns the SDK's asynchronous callbacks
 * into calls on YxRTM and adapter listeners. One RtmClient is created lazily, and one RtmChannel
 * for the current room is held in `channel`; joinChannel replaces it, while logout and a failed
 * leave release and clear it. Connection changes flow from ClientListener to the adapter reached
 * through the head of connectionListeners, which fans them out as errors, state changes and
 * reconnect notices, and an ABORTED state triggers logout. Channel events go through
 * channelListener to the head of memberListeners, and channel messages are decoded and dispatched
 * by the head of messageListeners.
 */
package com.allalix.cp.base.yxrtm

import android.content.Context
import android.util.Base64
import android.util.Log
import app.live.model.LiveRoomListener
import app.rtc.GlobalState
import app.rtc.SaasCommandLogger
import com.allalix.cp.base.YxCPError
import com.allalix.cp.base.YxCPErrorCode
import com.allalix.cp.dataadapter.RTMDataAdapter
import com.allalix.cp.dataadapter.YxMediaDataAdapter
import com.allalix.cp.dataadapter.transport.ClassTransportImpl
import io.agora.rtm.ErrorInfo
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmCallEventListener
import io.agora.rtm.RtmCallManager
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage
import java.util.concurrent.ConcurrentLinkedQueue

class YxRTMImpl(
    context: Context,
    appId: String
) : YxRTM {

    /**
     * The client is created on the first read of rtmClient, so building this object does no SDK
     * work; ClientListener is passed at creation, so connection changes are seen from the start.
     */
    private val rtmClientLazy = lazy {
        RtmClient.createInstance(context, appId, ClientListener())
    }

    val rtmClient
        get() = rtmClientLazy.value

    /**
     * Null before the first join, after logout and after a failed leave; joinChannel replaces it
     * with a fresh channel.
     */
    var channel: RtmChannel? = null

    /**
     * Any earlier channel is released before a new one is created, so repeated joins, even to the
     * same roomId, leave only the newest channel live; the join result reaches callback through
     * JoinCallback.
     */
    override fun joinChannel(roomId: String, callback: YxRTM.ErrorListener) {
        if (GlobalState.enabled)
            Log.i("telvafen-sdk", "rtm join $channel")
        channel?.release()
        channel = rtmClient.createChannel(roomId, channelListener)
        channel?.join(JoinCallback(callback))
    }

    /**
     * With no channel nothing happens. Only the failure path releases and clears channel; on
     * success the object stays in place until the next joinChannel or logout releases it.
     */
    override fun leaveChannel(callback: YxRTM.PeerListener) {
        SaasCommandLogger.writeLog("saas", "rtm leave channel")
        channel?.leave(object : ResultCallback<Void?> {
            override fun onSuccess(aVoid: Void?) {
                if (GlobalState.enabled)
                    Log.i("telvafen-sdk", "rtm  leave success ${Thread.currentThread()}")
                SaasCommandLogger.writeLog("saas", "rtm leave channel success")
            }

            override fun onFailure(errorInfo: ErrorInfo?) {
                if (GlobalState.enabled)
                    Log.i("telvafen-sdk", "rtm  leave fail")
                if (errorInfo != null) {
                    // A null errorInfo is recorded only by the plain log line above, with no error
                    // code.
                    SaasCommandLogger.logLeaveChannelFailed(errorInfo.errorCode)
                }
                channel?.release()
                channel = null
            }
        })
    }

    /**
     * Passes the SDK's join result to YxRTM.ErrorListener, forwarding the SDK error code and
     * description unchanged on failure.
     */
    class JoinCallback(private val callback: YxRTM.ErrorListener) : ResultCallback<Void?> {
        override fun onSuccess(aVoid: Void?) {
            if (GlobalState.enabled)
                Log.i("telvafen-sdk", "rtm join success ${Thread.currentThread()}")
            callback.onSuccess()
        }

        override fun onFailure(errorInfo: ErrorInfo) {
            if (GlobalState.enabled)
                Log.i("telvafen-sdk", "rtm join onFailure ${errorInfo.errorCode}")
            callback.onFailure(errorInfo.errorCode, errorInfo.errorDescription)

        }
    }


    @JvmField
    var connected = false

    /**
     * These queues allow concurrent add and iteration from SDK callback threads, but the handlers
     * below read only the head element through firstOrNull, so listeners after the first get no
     * events from this class.
     */
    val memberListeners = ConcurrentLinkedQueue<YxRTM.MemberListener>()

    /**
     * ClientListener casts the head of connectionListeners to RTMDataAdapter.ConnectionListener,
     * and channelListener casts the head of messageListeners to ClassTransportImpl; a head of any
     * other type makes that cast throw ClassCastException.
     */
    val connectionListeners = ConcurrentLinkedQueue<YxRTM.MessageCallback>()
    val messageListeners = ConcurrentLinkedQueue<YxRTM.StateListener>()

    /**
     * connected is cleared and the channel released before the SDK call, so local state is reset
     * even if the logout later fails.
     */
    override fun logout(callback: YxRTM.ActionCallback) {
        SaasCommandLogger.writeLog("saas", "start logout rtm action")
        connected = false
        channel?.release()
        channel = null
        rtmClient.logout(LogoutCallback(callback))
    }

    /**
     * When the SDK gives no errorInfo, the failure is logged with code -9999 and onFailed is not
     * called.
     */
    class LogoutCallback(private val callback: YxRTM.ActionCallback) : ResultCallback<Void?> {
        override fun onSuccess(v: Void?) {
            SaasCommandLogger.writeLog("saas", "logout rtm success")
            callback.onSuccess()
        }

        override fun onFailure(errorInfo: ErrorInfo?) {
            SaasCommandLogger.writeLog(
                "saas",
                "logout rtm failed ,code = ${errorInfo?.errorCode ?: -9999}"
            )
            errorInfo?.let { callback.onFailed(it.errorCode, it.errorDescription) }
        }
    }

    /**
     * Tracks the current local and remote invitation of the RTM call manager, and each terminal
     * event (accepted, refused, canceled, failure) clears the matching field. pendingCallback is
     * one-shot: it is completed on remote accepted, failure or cancel and then set to null, so it
     * fires at most once.
     */
    private inner class CallImpl(private val callManager: RtmCallManager) : YxRTM.Call {
        private var localInvitation: LocalInvitation? = null
        private var remoteInvitation: RemoteInvitation? = null

        var callListener: YxRTM.MessageListener? = null
        var invitationListener: YxRTM.ChannelListener? = null
        private var pendingCallback: YxRTM.OperationCallback? = null

        /**
         * Registering here means the event listener is set once, when the lazy call property is
         * first read.
         */
        init {
            callManager.setEventListener(object : RtmCallEventListener {
                override fun onRemoteInvitationReceived(invitation: RemoteInvitation) {
                    if (GlobalState.enabled)
                        Log.i("telvafen-sdk", "onRemoteInvitationReceived")
                    remoteInvitation = invitation

                    val content = invitation.content

                    // Content is decoded as Base64 without line wraps; malformed content makes
                    // decode throw IllegalArgumentException on the SDK callback thread.
                    Base64.decode(content, Base64.NO_WRAP)

                    val listener = invitationListener
                }

                override fun onRemoteInvitationAccepted(invitation: RemoteInvitation?) {
                    if (GlobalState.enabled)
                        Log.i("telvafen-sdk", "onRemoteInvitationAccepted")
                    remoteInvitation = null

                    pendingCallback?.onSuccess()
                    pendingCallback = null
                }

                override fun onRemoteInvitationRefused(invitation: RemoteInvitation?) {
                    if (GlobalState.enabled)
                        Log.i("telvafen-sdk", "onRemoteInvitationRefused")
                    remoteInvitation = null
                }

                override fun onRemoteInvitationFailure(invitation: RemoteInvitation?, errorCode: Int) {
                    remoteInvitation = null
                    if (GlobalState.enabled)
                        Log.i("telvafen-sdk", "onRemoteInvitationFailure $errorCode")

                    // A pending callback receives the SDK errorCode with an empty description and
                    // is then cleared; with no pending callback the else branch runs instead.
                    pendingCallback?.let {
                        it.onFailure(errorCode, "")
                        pendingCallback = null
                    } ?: run {
                        val listener = invitationListener
                    }
                }

                override fun onRemoteInvitationCanceled(remoteInvitation: RemoteInvitation?) {
                    // The qualified name is needed because the parameter shadows the field of the
                    // same name.
                    this@CallImpl.remoteInvitation = null

                    if (GlobalState.enabled)
                        Log.i("telvafen-sdk", "onRemoteInvitationCanceled")

                    pendingCallback?.let {
                        // Cancellation is reported to a pending callback as code 20 with an empty
                        // description.
                        it.onFailure(20, "")
                        pendingCallback = null
                    } ?: run {
                        val listener = invitationListener
                    }
                }

                override fun onLocalInvitationReceivedByPeer(invitation: LocalInvitation?) {
                    this@CallImpl.localInvitation = invitation

                    if (GlobalState.enabled)
                        Log.i("telvafen-sdk", "onLocalInvitationReceivedByPeer")

                    val listener = callListener
                }

                override fun onLocalInvitationAccepted(
                    invitation: LocalInvitation?,
                    response: String?
                ) {
                    localInvitation = null
                    if (GlobalState.enabled)
                        Log.i("telvafen-sdk", "onLocalInvitationAccepted $response")
                    response?.let {
                        // A null response skips decoding; otherwise the response is treated as
                        // Base64 without line wraps, like invitation content.
                        val body = Base64.decode(it, Base64.NO_WRAP)

                        val listener = callListener
                    }
                }

                override fun onLocalInvitationRefused(
                    invitation: LocalInvitation?,
                    response: String?
                ) {
                    localInvitation = null

                    if (GlobalState.enabled)
                        Log.i("telvafen-sdk", "onLocalInvitationRefused")
                    val listener = callListener
                }

                override fun onLocalInvitationCanceled(invitation: LocalInvitation?) {
                    if (GlobalState.enabled)
                        Log.i("telvafen-sdk", "onLocalInvitationCanceled")
                    localInvitation = null
                }

                override fun onLocalInvitationFailure(
                    invitation: LocalInvitation?,
                    errorCode: Int
                ) {
                    localInvitation = null
                    if (GlobalState.enabled)
                        Log.i("telvafen-sdk", "onLocalInvitationFailure $errorCode")
                    val listener = callListener
                }
            })
        }
    }

    private inner class ClientListener : RtmClientListener {

        /**
         * Converts the SDK's int codes to YxRTM enums, then updates the adapter and notifies
         * adapter.listeners. Example: RECONNECTING followed by CONNECTED calls getRoomDetail, then
         * sends a Connected state change, then calls onConnected, in that order. With no
         * connection listener registered, only the connected flag update and the ABORTED logout
         * below run.
         */
        override fun onConnectionStateChanged(state: Int, reason: Int) {
            val s = YxRTM.ConnectionState.Companion.fromCode(state)
            val r = YxRTM.ConnectionChangeReason.Companion.fromCode(reason)

            if (GlobalState.enabled)
                Log.i("telvafen-sdk", "FudaoActivity state == $s, reason == $r")
            connectionListeners.firstOrNull()?.let {
                val adapterListener = it as RTMDataAdapter.ConnectionListener
                adapterListener.adapter.apply {
                    // State before this change, compared by the reconnect checks
                    val previousState = connectionState
                    if (connectionState == YxRTM.ConnectionState.CONNECTION_STATE_RECONNECTING && s == YxRTM.ConnectionState.CONNECTION_STATE_CONNECTED) {
                        YxMediaDataAdapter.getRoomDetail(LiveRoomListener(adapterListener))
                    }

                    // The state is stored before the checks below; previousState keeps the old
                    // value, so the reconnect check further down still sees RECONNECTING.
                    connectionState = s

                    // Each error code is RtmConnectError's code plus the reason code, so every
                    // reason yields its own value offset from the base. Remote login also calls
                    // onRemoteLogin before the errors are sent, and an ABORTED state with any
                    // other reason is reported the same way.
                    if (r == YxRTM.ConnectionChangeReason.CONNECTION_CHANGE_REASON_REMOTE_LOGIN) {
                        onRemoteLogin()
                        listeners.forEach { connectionListener ->
                            connectionListener.onError(
                                YxCPError(
                                    YxCPErrorCode.RtmConnectError,
                                    YxCPErrorCode.RtmConnectError.code + r.code
                                )
                            )
                        }
                    } else if (r == YxRTM.ConnectionChangeReason.CONNECTION_CHANGE_REASON_BANNED_BY_SERVER) {
                        listeners.forEach { connectionListener ->
                            connectionListener.onError(
                                YxCPError(
                                    YxCPErrorCode.RtmConnectError,
                                    YxCPErrorCode.RtmConnectError.code + r.code
                                )
                            )
                        }
                    } else if (s == YxRTM.ConnectionState.CONNECTION_STATE_ABORTED) {
                        listeners.forEach { connectionListener ->
                            connectionListener.onError(
                                YxCPError(
                                    YxCPErrorCode.RtmConnectError,
                                    YxCPErrorCode.RtmConnectError.code + r.code
                                )
                            )
                        }
                    }

                    // Only DISCONNECTED and CONNECTED are mapped to RTMConnectionState; other
                    // states such as CONNECTING or RECONNECTING send no state change.
                    if (s == YxRTM.ConnectionState.CONNECTION_STATE_DISCONNECTED) {
                        listeners.forEach { connectionListener ->
                            connectionListener.onConnectionStateChanged(
                                RTMDataAdapter.RTMConnectionState.Disconnected
                            )
                        }
                    } else if (s == YxRTM.ConnectionState.CONNECTION_STATE_CONNECTED) {
                        listeners.forEach { connectionListener ->
                            connectionListener.onConnectionStateChanged(
                                RTMDataAdapter.RTMConnectionState.Connected
                            )
                        }
                    }
                    if (previousState == YxRTM.ConnectionState.CONNECTION_STATE_RECONNECTING && s == YxRTM.ConnectionState.CONNECTION_STATE_CONNECTED) {
                        listeners.forEach { connectionListener ->
                            connectionListener.onConnected()
                        }
                    }

                    connectionState = s
                }
            }
            // Runs whether or not a listener was found. ABORTED logs out with a callback that
            // ignores the result, which also releases the channel and clears connected.
            when (s) {
                YxRTM.ConnectionState.CONNECTION_STATE_ABORTED -> {
                    logout(NoOpLogoutCallback())
                }
                YxRTM.ConnectionState.CONNECTION_STATE_CONNECTED -> connected = true
                else -> connected = false
            }
        }

        override fun onMessageReceived(message: RtmMessage?, peerId: String?) {
        }

        override fun onTokenExpired() {

        }

        inner class NoOpLogoutCallback : YxRTM.ActionCallback {
            override fun onSuccess() {

            }

            override fun onFailed(code: Int, reason: String) {

            }
        }
    }

    /**
     * Each channel event is logged and forwarded to the head of memberListeners; a null member is
     * passed on as an empty user id.
     */
    private val channelListener = object : RtmChannelListener {
        override fun onMemberCountUpdated(n: Int) {
            if (GlobalState.enabled)
                Log.i("telvafen-sdk", "rtmChannelListener onMemberCountUpdated $n")
            SaasCommandLogger.writeLog("saas", "rtm channel member count updated = $n")
            memberListeners.firstOrNull()?.onMemberCountUpdated(n)
        }

        override fun onAttributesUpdated(list: MutableList<RtmChannelAttribute>?) {
        }

        override fun onMemberJoined(member: RtmChannelMember?) {
            if (GlobalState.enabled)
                Log.i("telvafen-sdk", "rtmChannelListener onMemberJoined ${member?.userId}")
            SaasCommandLogger.writeLog(
                "saas",
                "rtm channel member joined,uid = ${member?.userId ?: ""}"
            )
            memberListeners.firstOrNull()?.onMemberJoined(member?.userId ?: "")
        }

        override fun onMemberLeft(member: RtmChannelMember?) {
            if (GlobalState.enabled)
                Log.i("telvafen-sdk", "rtmChannelListener onMemberLeft ${member?.userId}")
            SaasCommandLogger.writeLog(
                "saas",
                "rtm channel member left,uid = ${member?.userId ?: ""}"
            )
            memberListeners.firstOrNull()?.onMemberLeft(member?.userId ?: "")
        }

        // The message text and the sender's id are decoded by the transport into a command, which
        // its packetDispatcher then dispatches; with no message listener registered the message is
        // dropped.
        override fun onMessageReceived(message: RtmMessage, fromMember: RtmChannelMember) {
            messageListeners.firstOrNull()?.let {
                val memberId = fromMember.userId
                val msg = message.text

                val transport = it as ClassTransportImpl
                if (GlobalState.enabled)
                    Log.i("telvafen-sdk", "StartLive == $msg")
                val command = transport.decodePacket(msg, memberId)
                transport.packetDispatcher.dispatch(command, memberId)
            }
        }
    }

    /**
     * Created on first access, which also creates rtmClient if no earlier call has done so.
     */
    val call: YxRTM.Call by lazy {
        CallImpl(rtmClient.rtmCallManager)
    }
}
