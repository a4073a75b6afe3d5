/*
 * Sends a heartbeat request every 5 seconds on a background Timer while a class runs, and reports
 * repeated failures. startHeartBeat creates the shared Timer if needed, resets the failure count
 * and schedules a HeartBeatTask to start at once. stopHeartBeat cancels and drops the Timer, so
 * the next start makes a new one. Each run posts liveId, device type and token through the lazily
 * created service, adds the subscription to the caller's CompositeDisposable and updates
 * missedBeats, which all tasks share.
 */
package com.allalix.cp.base

import com.allalix.network.YxNetworkManager
import android.util.Log
import com.common.base.utils.extensions.RefreshHelper
import app.rtc.GlobalState
import app.rtc.RoomState
import app.rtc.SaasCommandLogger
import d.c0.e.a.api.RoomApi
import com.allalix.cp.base.entity.HeartBeatReq
import com.allalix.network.YxHttpResult
import io.reactivex.disposables.CompositeDisposable
import java.util.Timer
import java.util.TimerTask

object HeartBeatManager {

    private var timer: Timer? = null
    /**
     * A success resets it; the error callback fires once when it reaches exactly 5 and not again
     * until it is reset.
     */
    private var missedBeats = 0 //连续失败的次数
    val classRoomService: RoomApi by lazy { YxNetworkManager.createService(serviceClass = RoomApi::class.java) }

    fun startHeartBeat(compositeDisposable: CompositeDisposable, onClassError: () -> Unit) {
        if (GlobalState.enabled) {
            Log.i("telvafen-sdk", "HeartBeatManager startClassroomHeartBeat")
        }
        SaasCommandLogger.writeLog(
            "saas","class heartbeat start"
        )
        // A cancelled Timer cannot schedule again, which is why stopHeartBeat sets it to null and
        // a fresh one is made here.
        if (timer == null) timer = Timer()
        missedBeats = 0
        // The first beat runs immediately, then one follows every 5000 ms.
        timer?.schedule(HeartBeatTask(onClassError, compositeDisposable), 0L, 5000L)

    }

    fun stopHeartBeat() {
        if (GlobalState.enabled) {
            Log.i("telvafen-sdk", "HeartBeatManager stopClassroomHeartBeat")
        }
        SaasCommandLogger.writeLog(
            "saas","class heartbeat stop"
        )
        timer?.cancel()
        timer = null
        missedBeats = 0
    }

    class HeartBeatTask(val onHeartBeatError: () -> Unit,
            private val compositeDisposable: CompositeDisposable) : TimerTask() {
        override fun run() {
            if (GlobalState.enabled) {
                Log.i("telvafen-sdk", "HeartBeatManager ClassroomHeartBeatTask run ")
            }
            // A non-zero result code and a request error both count as a missed beat.
            val disposable = classRoomService.heartbeat(
                HeartBeatReq(
                    RoomState.liveId,
                    RoomState.deviceType.value
                ), GlobalState.config.token
            ).subscribe(
                { raw: YxHttpResult<Any> ->
                    if (raw.code == 0) {
                        missedBeats = 0
                    } else {
                        SaasCommandLogger.logHeartbeatFailed()
                        missedBeats++
                        if (missedBeats == 5) {
                            onHeartBeatError()
                        }
                    }
                },
                { throwable: Throwable? ->
                    SaasCommandLogger.logHeartbeatFailed()
                    missedBeats++
                    if (missedBeats == 5) {
                        onHeartBeatError()
                    }
                })
            RefreshHelper.addTo(disposable, compositeDisposable)
        }
    }
}
