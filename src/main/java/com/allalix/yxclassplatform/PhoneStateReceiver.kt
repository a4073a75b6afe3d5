package com.allalix.yxclassplatform

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.telephony.TelephonyManager
import app.classroom.session.ClientStateListener
import com.allalix.cp.dataadapter.RTMDataAdapter

/**
 * Tells the room while the user is on a phone call, and when the call is over.
 */
internal class PhoneStateReceiver(private val listener: ClientStateListener) : BroadcastReceiver() {
    private var inCall = false

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.getStringExtra(TelephonyManager.EXTRA_STATE)) {
            TelephonyManager.EXTRA_STATE_OFFHOOK -> {
                inCall = true
                listener.setClientState(RTMDataAdapter.ClientState.AnswerPhone)
            }
            TelephonyManager.EXTRA_STATE_IDLE -> if (inCall) {
                inCall = false
                listener.setClientState(RTMDataAdapter.ClientState.Foreground)
            }
        }
    }

    fun register(context: Context) {
        context.registerReceiver(this, IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
    }

    fun unregister(context: Context) {
        context.unregisterReceiver(this)
    }
}
