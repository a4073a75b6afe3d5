/*
 * Ends a live classroom session and releases everything it holds. When the room is live and the
 * current identity is the presenter, stop() first asks the server to stop the live and broadcasts
 * a live-stopped message on success. On either outcome, and in every other case at once, it tears
 * down through release(). release() stops the heartbeat, announces leaving, closes open media and
 * releases the RTM adapter. It then detaches document listeners and the message host, clears room
 * state, logs out, flushes logs, restores the thread's exception handler and releases the Wi-Fi
 * lock.
 */
package app.classroom.session

import android.net.wifi.WifiManager
import android.os.Handler
import com.allalix.cp.base.HeartBeatManager
import com.allalix.cp.base.YxCPError
import com.allalix.cp.base.entity.LiveStopReq
import com.allalix.cp.base.entity.RoomMemberInfo
import com.allalix.cp.dataadapter.RTMDataAdapter
import com.allalix.cp.dataadapter.YxMediaDataAdapter
import com.allalix.cp.document.DocumentContainerView
import com.allalix.cp.document.DocumentOperateManager
import com.allalix.cp.document.DocumentOperateTask
import com.allalix.fudaolog.FudaoRTLog
import com.allalix.yxclassplatform.PhoneStateReceiver
import d.c0.cp.common.CallbackConsumer
import d.c0.cp.common.LiveConfig
import d.c0.cp.core.FudaoModuleConfig
import d.c0.cp.core.PlatformHolder
import d.c0.cp.core.PlatformLog
import d.c0.cp.core.member.RoomMembers
import d.c0.cp.core.state.StateStore
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class LiveRoomController : SessionClient {

    /**
     * Created on first access; once release() disposes it, anything added later is disposed
     * immediately.
     */
    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    var rtmDataAdapter: RTMDataAdapter? = null
    var liveConfig: LiveConfig? = null

    var messageHandler: SessionHost? = null
    var documentModule: DocumentModule? = null
    var mediaModule: MediaModule? = null

    var handler: Handler? = null

    /**
     * release() installs this on the current thread; a null value removes that thread's own
     * handler, so it falls back to its thread group.
     */
    var uncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = null

    var wifiLock: WifiManager.WifiLock? = null
    var phoneStateReceiver: PhoneStateReceiver? = null
    /**
     * Set once teardown happens; stop() returns early while it is true.
     */
    var isStopped: Boolean = false

    var isLive: Boolean = false
    var documentContainer: DocumentContainerView? = null
    var liveStateModule: EventMarker? = null

    override fun stop(options: StopOptions) {
        // Only the first stop that finishes takes effect. On the presenter path, isStopped is set
        // only after the server request completes, so calls made before that send the request again.
        if (isStopped) {
            return
        }

        // Any caller when the room isn't live, and non-presenters always, skip the server request
        // and tear down locally.
        if (!isLive || !RoomMembers.isPresenter(FudaoModuleConfig.getIdentity())) {
            isStopped = true
            phoneStateReceiver!!.unregister(documentContainer!!.context)
            release()
            return
        }

        val liveId = FudaoModuleConfig.getLectureId()
        // Both outcomes unregister the phone receiver and release; only success sends the
        // live-stopped message first.
        val callback = object : YxMediaDataAdapter.ResultCallback<Void?> {
            override fun onSuccess(data: Void?) {
                val adapter = rtmDataAdapter!!
                adapter.messageSender.send(adapter.clientStatusSender.statusFactory.liveStoppedMessage())

                isStopped = true
                phoneStateReceiver!!.unregister(documentContainer!!.context)
                release()
            }

            override fun onError(error: YxCPError) {
                // A failed stop request still tears the session down locally.
                isStopped = true
                phoneStateReceiver!!.unregister(documentContainer!!.context)
                release()
            }
        }
        // The request runs on the IO scheduler and the callback on the main thread, so release()
        // runs there and restores the main thread's exception handler.
        val disposable = YxMediaDataAdapter.liveService
            .stopLive(LiveStopReq(liveId), PlatformHolder.config.token())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(CallbackConsumer(callback))
        // The subscription is tracked in YxMediaDataAdapter's shared disposable, so disposing this
        // controller's compositeDisposable in release() does not cancel it.
        disposable.addTo(YxMediaDataAdapter.compositeDisposable)
    }

    fun release() {
        HeartBeatManager.instance.stopHeartBeat()
        // The leave message is sent before rtmDataAdapter.release() below.
        rtmDataAdapter!!.messageSender.send(rtmDataAdapter!!.clientStatusSender.statusFactory.leaveMessage())
        val info: RoomMemberInfo? = RoomMembers.getRoomMemberInfo(FudaoModuleConfig.getIdentity())
        // Media is closed only when this identity's member info exists and reports mediaStatus
        // true.
        if (info != null && info.mediaStatus) {
            mediaModule!!.closeMedia()
        }
        rtmDataAdapter!!.release()
        val documentModule = documentModule!!
        // Nulling the listeners stops the document manager from calling these session listeners
        // after teardown.
        documentModule.manager.stateListener = null
        documentModule.manager.drawListener = null
        documentModule.manager.pageListener = null
        messageHandler!!.detach()
        // Clears the member list, then resets the config's store, which must be a StateStore or
        // the cast throws ClassCastException.
        RoomMembers.clear()
        (liveConfig!!.store as StateStore)
            .reset(true)
        // StopLiveCallback ignores both outcomes, so the logout result never affects the rest of
        // release().
        rtmDataAdapter!!.logout(StopLiveCallback())
        messageHandler!!.release()

        documentModule.manager.reset()
        val operateManager: DocumentOperateManager = documentModule.operateManager
        val task: DocumentOperateTask = operateManager.operateTask
        // Queued transcode messages are removed only once transcoding has started; passing null
        // clears every callback and message on that handler.
        if (task.transcodeStarted) {
            task.transcodeHandler.removeCallbacksAndMessages(
                null
            )
        }
        PlatformLog.i(
            "saas",
            "classroom close"
        )
        FudaoRTLog.instance.flush(true)
        val currentThread: Thread = Thread.currentThread()
        currentThread.setUncaughtExceptionHandler(uncaughtExceptionHandler)
        // Release failures are swallowed, and the field is cleared in finally, so a later
        // release() skips the old lock.
        wifiLock?.let {
            try {
                it.release()
            } catch (ignored: Exception) {
            } finally {
                wifiLock = null
            }
        }

        compositeDisposable.dispose()
    }


    class StopLiveCallback : RTMDataAdapter.ActionCallback {
        override fun onSuccess() {

        }

        override fun onError(error: YxCPError) {
        }
    }

}
