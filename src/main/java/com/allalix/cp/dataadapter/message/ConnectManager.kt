/*
 * Keeps a TCP gateway connection alive by running connect attempts through a Handler on the main
 * looper and rescheduling them on failure. A MSG_CONNECT or MSG_TIMEOUT message fetches a fresh
 * gateway list over HTTP when the last fetch is older than a minute. It stores the resulting
 * addresses, then posts MSG_CONNECT_NOW, which hands the stored list to GateTransport. The
 * connecting flag allows only one attempt at a time, and each failure path clears it and calls
 * scheduleReconnect. After stop, the handler ignores every later message, and the transport is
 * disconnected and shut down.
 */
package com.allalix.cp.dataadapter.message

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.library.common.utils.NetworkUtils
import com.allalix.network.YxNetworkManager.Companion.createService
import app.rtc.GlobalState
import app.rtc.SaasCommandLogger
import d.c0.e.a.api.GatewayApi
import com.allalix.cp.base.entity.GateInfo
import chat.gateway.GateTransport
import app.net.socket.Packet
import app.net.socket.SocketAddress
import app.net.socket.SocketClientApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Vector
import java.util.concurrent.atomic.AtomicBoolean

class ConnectManager(
    val context: Context,
    val callback: ConnectCallback
) : SocketClientApi.Callback {

    /**
     * Transport packet and error events are forwarded to onReceived and onSendFail.
     */
    interface ConnectCallback : GateTransport.TransportCallback {
        fun onConnected()

        fun onDisconnected()

        fun onUnauthorized(packet: Packet)

        fun onReceived(packet: Packet)

        fun onSendFail(packet: Packet)

        override fun onPacket(packet: Packet) = onReceived(packet)

        override fun onError(packet: Packet) = onSendFail(packet)
    }

    /**
     * MSG_CONNECT_NOW is left out of this set, so the connect posted right after a fetch uses the
     * stored list and never triggers another fetch.
     */
    val timeoutWhats = mutableSetOf<Int>().apply {
        add(MSG_CONNECT)
        add(MSG_TIMEOUT)
    }

    val disposables = CompositeDisposable()
    /**
     * Set by the handler when an attempt starts and cleared on every outcome; if it stayed true,
     * every later connect message would be dropped.
     */
    val connecting = AtomicBoolean(false)
    val stopped = AtomicBoolean(false)
    val addressList = Vector<SocketAddress>()
    /**
     * Time of the last successful gateway fetch; resetting it to 0 makes the next MSG_CONNECT or
     * MSG_TIMEOUT fetch again.
     */
    var lastConnectTime: Long = 0
    val tcpClient = GateTransport(this, callback)

    var networkReceiver: NetworkChangeReceiver? = null
    inner class NetworkChangeReceiver : BroadcastReceiver() {
        /**
         * When the network comes back, zeroing lastConnectTime and replacing any pending
         * MSG_CONNECT forces an immediate attempt with a freshly fetched list.
         */
        override fun onReceive(context: Context, intent: Intent?) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                lastConnectTime = 0
                handler.removeMessages(MSG_CONNECT)
                handler.sendEmptyMessage(MSG_CONNECT)
            }
        }
    }

    val gateService: GatewayApi by lazy {
        createService(serviceClass = GatewayApi::class.java)
    }

    @SuppressLint("HandlerLeak")
    val handler = object : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            if (stopped.get()) {
                return
            }
            if (msg.what == MSG_TIMEOUT) {
                Log.i(TAG, "server timeout")
            }
            // If an attempt is already running, this message is simply dropped.
            if (connecting.compareAndSet(false, true)) {
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    connecting.set(false)
                    scheduleReconnect()
                    return
                }
                //如果超过一分钟则重新获取
                if (timeoutWhats.contains(msg.what)
                    && ((System.currentTimeMillis() - lastConnectTime) > 1000 * 60)
                ) {
                    // connecting stays true while the fetch runs; the fetch's callbacks clear it.
                    // Example: with lastConnectTime 0, the elapsed time is far above 60000 ms, so
                    // a fetch happens; 30 s after a fetch, the stored list is reused instead.
                    refreshAddressAndConnect()
                    return
                }
                // Copies the Vector so the transport gets a list that a later clear by a fetch
                // cannot change.
                val availableAddrList =
                    addressList.toArray().asList() as List<SocketAddress>
                if (availableAddrList.isEmpty()) {
                    connecting.set(false)
                    lastConnectTime = 0
                    scheduleReconnect()
                } else {
                    // Drops any previous socket before trying the list.
                    tcpClient.disconnect()
                    tcpClient.connect(availableAddrList)
                }
            }
        }
    }

    fun refreshAddressAndConnect() {
        Log.i(TAG, "refreshAddressAndConnect")
        // Disposes any fetch still in flight, so only the newest response updates addressList.
        disposables.clear()
        gateService.getGatewayList(GlobalState.config.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.code == 0) {
                    it.data?.let { adds ->
                        SaasCommandLogger.logGateList(adds)
                        // Each gateway entry is passed as both of GateInfo's first two arguments;
                        // its ip, tcpPort and udpPort then form one SocketAddress.
                        val gateInfoList =
                            adds.map { add ->
                                GateInfo(add, add, "")
                            }
                        val addressList = gateInfoList.map { gateInfo ->
                            SocketAddress(
                                gateInfo.ip(), gateInfo.tcpPort(), gateInfo.udpPort()
                            )
                        }
                        this.addressList.clear()
                        this.addressList.addAll(addressList)
                        lastConnectTime = System.currentTimeMillis()
                        // Cleared before posting, or the handler's compareAndSet would reject
                        // MSG_CONNECT_NOW.
                        connecting.set(false)
                        //立即进行重连操作
                        handler.sendEmptyMessage(MSG_CONNECT_NOW)
                    } ?: run {
                        SaasCommandLogger.logGateList(listOf())
                        connecting.set(false)
                        scheduleReconnect()
                    }
                } else {
                    SaasCommandLogger.writeLog("saas", "get gate failed, code = ${it.code}, msg = ${it.msg}")
                    connecting.set(false)
                    scheduleReconnect()
                }
            }, { e ->
                SaasCommandLogger.writeLog("saas", "get gate failed, error = ${e.message ?: ""}")
                connecting.set(false)
                scheduleReconnect()
            }).addTo(disposables)
    }

    override fun onConnected(address: SocketAddress) {
        Log.i(TAG, "ConnectManager onConnected:$address")
        connecting.set(false)
        // Removes pending reconnects and timeouts so none fires on a live connection.
        handler.removeCallbacksAndMessages(null)
        (callback as GateService.ConnectionListener).onConnected()
        SaasCommandLogger.writeLog("saas", "establish tcp success, host=${address.ip}, port=${address.tcpPort}")
    }

    override fun onConnectFailed(address: SocketAddress, error: Exception) {
        Log.i(TAG, "ConnectManager onDisConnected$error")
        connecting.set(false)
        scheduleReconnect()
        (callback as GateService.ConnectionListener).onDisconnected()
        SaasCommandLogger.writeLog("saas", "tcp disconnected, reason = ${error.message?:""}")
    }

    override fun onAllFailed(e: Map<SocketAddress, out Exception>) {
        e.entries.forEach { (key, value) ->
            Log.i(TAG, "ConnectManager onConnectError:${value.message}")
            SaasCommandLogger.writeLog("saas", "establish tcp failed, host = ${key.ip}, port = ${key.tcpPort}")
        }
        connecting.set(false)
        // Every address failed, so zeroing this makes the retry fetch a new gateway list.
        lastConnectTime = 0
        scheduleReconnect()
    }

    /**
     * At most one MSG_CONNECT stays queued; the delay is 3 s with a network and 10 s without.
     */
    fun scheduleReconnect() {
        Log.i(TAG, "reconnect")
        handler.removeMessages(MSG_CONNECT)
        handler.sendEmptyMessageDelayed(
            MSG_CONNECT, if (NetworkUtils.isNetworkAvailable(context)) {
                3000L
            } else {
                10000L
            }
        )
    }

    override fun onClosed() {
        Log.i(TAG, "onConnecting")
    }

    /**
     * Setting stopped first makes handleMessage return early for anything still queued. Clearing
     * disposables stops an in-flight fetch from posting a new connect.
     */
    fun stop() {
        Log.i(TAG, "ConnectManager stop")
        stopped.set(true)
        lastConnectTime = 0
        disposables.clear()
        handler.removeCallbacksAndMessages(null)
        networkReceiver?.let {
            context.unregisterReceiver(it)
        }
        networkReceiver = null
        tcpClient.disconnect()
        tcpClient.shutdown()
        connecting.set(false)
    }

    companion object {

        private const val TAG = "fudao-sdk"
        private const val MSG_CONNECT_NOW = 0
        private const val MSG_CONNECT = 1
        private const val MSG_TIMEOUT = 2

    }

}
