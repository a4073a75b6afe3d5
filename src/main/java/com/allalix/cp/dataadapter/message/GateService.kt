/*
 * Runs one gateway connection through ConnectManager and shares it among several chat services.
 * Each incoming packet reaches ConnectionListener.onReceived. Packets for service 4 go to
 * packetRouter's gate handlers, and all others go to the IMService registered in services under
 * that packet's Service. On connect, a callback task is posted to each service and an auth packet
 * is sent. An AuthAck of Succ marks the TCP client connected and asks each service to send its own
 * auth request; while the client is not connected, PacketDispatcher hands outgoing packets back to
 * their service.
 */
package com.allalix.cp.dataadapter.message

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

import com.allalix.cp.base.YxCPError
import com.allalix.cp.base.YxCPErrorCode
import app.net.socket.Packet


import chat.gateway.ClientInfoBuilder
import chat.gateway.PacketFactory
import chat.gateway.PacketPayload
import chat.gateway.ProtocolCallbackTask
import chat.gateway.ServiceCallbackTask
import chat.gateway.ServiceDisableTask
import chat.gateway.ServiceHandler
import chat.gateway.SessionState
import chat.gateway.SocketDisconnectTask

import app.rtc.SaasCommandLogger

import gate.Behavior
import gen.ServiceOuterClass.Service

import java.util.concurrent.ConcurrentHashMap

/**
 * config supplies the Android context, the isPad flag and the client info that goes into the gate
 * auth packet.
 */
class GateService(private val config: ClientInfoBuilder) {

    val connectManager = ConnectManager(
        config.context,
        ConnectionListener()
    )
    var gateCallback: ServiceHandler? = null
    /**
     * Read once at construction, whereas PacketDispatcher reads connectManager.tcpClient again on
     * each dispatch.
     */
    val sender = connectManager.tcpClient
    /**
     * Keyed by Service; values are cast to IMService on each use, and inside the loops each cast
     * is wrapped in try so one failing service is logged without stopping the rest.
     */
    val services = ConcurrentHashMap<Service, PacketPayload>()
    val packetFactory = PacketFactory()
    /**
     * JvmField exposes this as a plain field to Java callers; it is invoked on
     * connectManager.handler when gate auth fails.
     */
    @JvmField
    var onAuthFailed: ((String) -> Unit)? = null
    private val packetRouter = chat.gateway.PacketDispatcher()

    init {
        //register gate packet handlers
        packetRouter.register(41102) { processAuthAck(it) }
        packetRouter.register(41104) { processHeartbeatAck(it) }
        packetRouter.register(41106) { processException(it) }
        packetRouter.register(41107) { processKickout(it) }
    }

    /**
     * Stops the connection first, then parses the reason, shows it through ProtocolCallbackTask on
     * the main looper and reports GateKickoutError with its code plus one.
     */
    private fun processKickout(packet: Packet) {
        connectManager.stop()
        // body must be a ByteArray; any other type throws ClassCastException here.
        val kickout = Behavior.Kickout.parseFrom(packet.body as ByteArray)
        val reason = kickout.reason
        Handler(Looper.getMainLooper()).post(ProtocolCallbackTask(this, "被踢出($reason)"))
        gateCallback?.onKickout(YxCPError(YxCPErrorCode.GateKickoutError, YxCPErrorCode.GateKickoutError.code + 1))
        SaasCommandLogger.writeLog("saas", "gate kickout")
    }

    fun processAuthAck(packet: Packet) {
        //gate replies to the auth packet
        val authAck = Behavior.AuthAck.parseFrom(packet.body as ByteArray)
        val result = authAck.result
        // forNumber returns null for an unknown result number, which is unequal to Succ and so
        // takes the failure branch.
        if (Behavior.AuthAck.AuthResult.forNumber(result) == Behavior.AuthAck.AuthResult.Succ) {
            Log.i("fudao-sdk", "IMMessage  gateService auth success")
            // With connected set, PacketDispatcher sends packets to the socket instead of
            // returning them through onUnauthorized.
            sender.connected=true
            if (config.isPad) connectManager.handler.post { Toast.makeText(config.context, "gate auth success", Toast.LENGTH_LONG).show() }
            services.values.forEach {
                try {
                    (it as IMService).sendAuthRequest()
                } catch (e:Exception) {
                    Log.e("fudao-sdk", "",e)
                }
            }
            SaasCommandLogger.writeLog("saas", "gate auth success")
        } else {
            Log.i("fudao-sdk", "IMMessage  gateService  auth fail:${authAck.message}")
            connectManager.stop()
            // Posting makes onAuthFailed run on connectManager.handler's thread rather than the
            // thread that delivered the packet.
            connectManager.handler.post { onAuthFailed?.invoke("gate auth fail:${authAck.message}") }
            val error = YxCPError(YxCPErrorCode.GateAuthError, YxCPErrorCode.GateAuthError.code + 1)
            gateCallback?.onAuthError(error)
            SaasCommandLogger.writeLog(
                "saas",
                "gate auth failed, code = ${authAck.result}, msg = ${authAck.message}"
            )
        }
    }

    fun processException(packet: Packet) {
        val exceptionPacket = Behavior.Exception.parseFrom(packet.body as ByteArray)
        Log.i(
            "fudao-sdk",
            "processException:${exceptionPacket.code},${exceptionPacket.message}"
        )
        // An unknown code maps to null and falls into the else branch.
        when(Behavior.Exception.Code.forNumber(exceptionPacket.code)) {
            Behavior.Exception.Code.UnAuth -> {
                // If no service is registered under this number, services returns null and nothing
                // is re-sent.
                val service = Service.forNumber(exceptionPacket.service)
                val serviceInstance =services[service]
                serviceInstance?.apply {
                    (this as IMService).sendAuthRequest()
                }
            }
            Behavior.Exception.Code.UnUsable ->{
                val service = Service.forNumber(exceptionPacket.service)
                val serviceInstance =services[service]
                serviceInstance?.apply {
                    val imService = this as IMService
                    Log.i("fudao-sdk", "onDisabled")
                    // The disable notice runs on the service's own main handler.
                    imService.mainHandler.post(ServiceDisableTask(imService))
                }
            }
            else ->{
                Log.i("fudao-sdk","gate其他异常${exceptionPacket.message}")
            }
        }

    }

    /**
     * onReceived already rearms the idle timer for every packet, including this ack.
     */
    fun processHeartbeatAck(packet: Packet) {
        //nothing to do on heartbeat ack
    }

    /**
     * Sends only while the TCP client is flagged connected; otherwise the packet goes back to its
     * owning service.
     */
    inner class PacketDispatcher :SessionState{
        override fun dispatch(packet: Packet) {
            val sender = connectManager.tcpClient
            if (sender.connected)
                sender.send(packet)
            else
                (sender.transportCallback as ConnectionListener).onUnauthorized(packet)
        }
    }

    inner class ConnectionListener : ConnectManager.ConnectCallback {

        override fun onOpen() {
            // A heartbeat is the first packet sent once the socket opens.
            sender.send(packetFactory.heartbeatPacket())
        }

        override fun onConnected() {
            Log.i("fudao-sdk", "onConnected")
            services.values.forEach {
                try{
                    (it as IMService).mainHandler.post (ServiceCallbackTask(it))
                } catch (e:Exception){
                    Log.e("fudao-sdk", "",e)
                }
            }
            // The service tasks are posted before the auth packet is sent, so they are queued
            // ahead of any AuthAck handling.
            sender.send(packetFactory.authPacket(config.buildClientInfo()))
        }

        override fun onDisconnected() {
            Log.i("fudao-sdk", "onDisConnected")
            services.values.forEach{
                try{
                    (it as IMService).mainHandler.post (SocketDisconnectTask(it))
                } catch (e:Exception){
                    Log.e("fudao-sdk", "",e)
                }
            }
        }

        override fun onUnauthorized(packet: Packet) {
            Log.i("fudao-sdk", "onUnauthorized:$packet")
            // The packet is handed back to the service it belongs to, through dispatchPacket.
            services[Service.forNumber(packet.service)]?.apply {
                try {
                    (this as IMService).dispatchPacket(packet)
                } catch(e:Exception) {
                    Log.e("fudao-sdk", "",e)
                }
            }
        }

        override fun onReceived(packet: Packet) {
            Log.i("fudao-sdk", "onReceived:$packet")
            connectManager.handler.removeMessages(1)
            // Each packet cancels pending message 1 and schedules it 60*1000 = 60000 ms ahead, so
            // it fires only after a full minute with no incoming packet.
            connectManager.handler.sendEmptyMessageDelayed(1,60*1000L)

            when (packet.service) {
                //gate service
                4->{
                    packetRouter.dispatch(packet)
                }
                else ->{
                    services[Service.forNumber(packet.service)]?.apply {
                        try {
                            (this as IMService).packetDispatcher.dispatch(packet)
                        } catch(e:Exception) {
                            Log.e("fudao-sdk", "",e)
                        }
                    }
                }
            }
        }

        override fun onSendFail(packet: Packet) {
            Log.i("fudao-sdk", "onSendFail:$packet")
            // Failed sends return to their service the same way as unauthorized ones.
            services[Service.forNumber(packet.service)]?.apply {
                try {
                    (this as IMService).dispatchPacket(packet)
                } catch(e:Exception) {
                    Log.e("fudao-sdk", "",e)
                }
            }
        }

        override fun onSent(packet: Packet) {
            Log.i("fudao-sdk", "onSent:$packet")
            services[Service.forNumber(packet.service)]?.apply {
                try {
                    this as IMService
                } catch(e:Exception) {
                    Log.e("fudao-sdk", "",e)
                }
            }
        }
    }
}
