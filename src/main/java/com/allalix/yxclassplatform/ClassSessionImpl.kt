/*
 * Builds one classroom session from an RTM connection, an RTC engine and a document view, and
 * shares one RTMDataAdapter and one CompositeDisposable among the document, media, tool, control
 * and message parts. open() attaches the callbacks for those parts, starts the heartbeat and sends
 * the enter-room packet. It also takes device resources: the screen-on flag, a wifi lock, a crash
 * handler, and the lifecycle and phone-state listeners. setDisconnectHandler undoes all of this
 * once, guarded by the closed flag, and ends with the adapter logout queued after pending sends.
 * Callers reach it through close(), the adapter's disconnect lambda and the kickout callback.
 */
package com.allalix.yxclassplatform

import android.app.Activity
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import app.rtc.GlobalState
import app.rtc.KsImageUploader
import app.rtc.RoomState
import app.rtc.SaasCommandLogger
import d.c0.e.a.lifecycle.LifecycleDispatcher
import app.rtc.RoomMemberRegistry
import telvafen.rtc.RenewTokenTask
import telvafen.rtc.RtcManager
import app.classroom.live.media.LiveStatusListener as StartLiveStatusListener
import app.live.model.RtcQosMonitor
import app.classroom.session.RoomDetailProvider
import app.classroom.session.ControlRelay
import app.classroom.session.CrashHandler
import app.classroom.session.DisconnectListener
import app.classroom.session.EventMarker
import app.classroom.session.ImSessionContract
import app.classroom.session.ImSessionManager
import app.classroom.session.LiveStatusListener
import app.classroom.session.LiveStopListener
import app.classroom.session.LocalUserJoinCallback
import app.classroom.session.MediaCallbackAdapter
import app.classroom.session.MediaRefreshCallback
import app.classroom.session.RoomDetailCallback
import app.classroom.session.RoomStateCallback
import app.classroom.session.MemberControlImpl
import app.classroom.session.ClientStateListener
import app.classroom.session.SessionHost
import app.classroom.session.ToolEventCallback
import io.reactivex.rxkotlin.addTo
import com.allalix.cp.base.HeartBeatManager
import com.allalix.cp.base.YxCPError
import com.allalix.cp.base.YxCPErrorCode
import com.allalix.cp.base.yxrtc.YxRTC
import com.allalix.cp.base.yxrtm.YxRTM
import com.allalix.cp.base.yxrtm.YxRTMImpl
import com.allalix.cp.dataadapter.RTMDataAdapter
import com.allalix.cp.dataadapter.YxMediaDataAdapter
import com.allalix.cp.document.DocumentContainerView
import com.allalix.fudaolog.FudaoRTLog
import com.dravotec.saas.ClassSessionListener
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File

class ClassSessionImpl(
  private val rtm: YxRTM,
  private val rtc: YxRTC,
  private val documentContainerView: DocumentContainerView,
  @JvmField internal val classSessionListener: EventMarker
) : SessionHost {

  /**
   * The lazy holder is kept as its own field, and compositeDisposable delegates to it. The
   * disposable is created while rtmDataAdapter is built, because that is the first initializer to
   * read it.
   */
  private val lazyCompositeDisposable = lazy { CompositeDisposable() }

  private val compositeDisposable by lazyCompositeDisposable

  /**
   * Whenever the adapter runs this lambda, the session closes; the closed flag turns any later run
   * into a no-op.
   */
  private val rtmDataAdapter: RTMDataAdapter = RTMDataAdapter(
    GlobalState.config, rtm, compositeDisposable, { setDisconnectHandler(null) }
  )
  private val mediaManager: RtcQosMonitor = RtcQosMonitor(GlobalState.config, rtc)
  /**
   * The cast requires the EventMarker passed in to also implement ClassSessionListener, otherwise
   * construction throws ClassCastException.
   */
  private val messageAdapter = ImSessionManager(classSessionListener as ClassSessionListener, compositeDisposable)

  @JvmField internal val documentImpl = DocumentImpl(
    classSessionListener, documentContainerView, rtmDataAdapter, compositeDisposable
  )

  @JvmField internal val mediaImpl = MediaImpl(rtmDataAdapter, mediaManager, classSessionListener)

  internal val toolImpl = ToolImpl(rtmDataAdapter, classSessionListener)

  @JvmField internal val controlImpl = ControlImpl(rtmDataAdapter, classSessionListener)

  @JvmField internal val mainHandler: Handler = Handler(Looper.getMainLooper())

  private var closed = false
  private var wifiLock: WifiManager.WifiLock? = null

  /**
   * Captured from the constructing thread, while open() and setDisconnectHandler act on their own
   * current thread. The restore in setDisconnectHandler only returns the right handler when
   * construction, open and close run on one thread.
   */
  @JvmField internal val defaultExceptionHandler = Thread.currentThread().uncaughtExceptionHandler

  private val phoneStateReceiver: PhoneStateReceiver = PhoneStateReceiver(controlImpl)

  /**
   * Turns app foreground and background changes into client-state packets through controlImpl; it
   * is added in open() and removed on close.
   */
  private val appStateListener: LifecycleDispatcher.Listener = object : LifecycleDispatcher.Listener{
    override fun onForeground() {
      controlImpl.setClientState(RTMDataAdapter.ClientState.Foreground)
    }

    override fun onBackground() {
      controlImpl.setClientState(RTMDataAdapter.ClientState.Background)
    }
  }

  override fun getControl(): RoomDetailProvider = controlImpl

  override fun getClientState(): ClientStateListener = controlImpl

  override fun getMessage(): ImSessionContract = messageAdapter

  override fun open() {
    // 初始化所有的信息
    messageAdapter.messageManager.initServices()

    mediaImpl.manager.rtmAdapter.memberCallback = MemberControlImpl(mediaImpl)

    controlImpl.manager.rtmDataAdapter
      .kickoutCallback =
      LocalUserJoinCallback(
        controlImpl,
        { setDisconnectHandler(null) })

    controlImpl.manager.rtmDataAdapter
      .liveCallback = ControlRelay(controlImpl, LiveStopListener(this))

    controlImpl.manager.rtmDataAdapter.classStateCallback =
      RoomDetailCallback(controlImpl)

    toolImpl.manager.rtmDataAdapter.presenterCallback = ToolEventCallback(toolImpl)

    documentImpl.manager.pageChangeListener = documentImpl.pageIndexListener

    documentImpl.manager.documentListener = documentImpl.documentListener

    documentImpl.manager.errorListener = documentImpl.errorListener

    messageAdapter.messageManager.imService?.messageListener =
      messageAdapter.ackCallback
    messageAdapter.messageManager.imService?.eventListener =
      messageAdapter.retryCallback
    messageAdapter.messageManager.imService?.connectionListener =
      messageAdapter.errorCallback

    messageAdapter.messageManager.gateService?.gateCallback =
      messageAdapter.messageCallback

    controlImpl.manager.rtmDataAdapter.memberStatusCallback = RoomStateCallback(controlImpl)

    controlImpl.manager.registerLiveStatusListener(MediaCallbackAdapter(controlImpl, LiveStatusListener(this)))

    controlImpl.setClientState(RTMDataAdapter.ClientState.Foreground)

    // Pushes the current forbidden flag to the listener immediately, so the UI starts in step with
    // RoomState.
    classSessionListener.onUserForbiddenStateChanged("", RoomState.instance.isForbidden())

    SaasCommandLogger.writeLog("saas", "classroom open")

    // 发送启动心跳
    HeartBeatManager.startHeartBeat(compositeDisposable) {
      // A heartbeat failure stops the heartbeat and posts HeartBeatError to the main thread; it
      // does not close the session, which leaves that decision to the listener.
      HeartBeatManager.stopHeartBeat()
      mainHandler.post {
        classSessionListener.onError(
          YxCPError(YxCPErrorCode.HeartBeatError, YxCPErrorCode.HeartBeatError.code)
        )
      }
    }

    rtmDataAdapter.transport.sendPacket(rtmDataAdapter.clientStatusSender.statusBuilder.buildEnterRoom())

    // Replaced only for the calling thread; setDisconnectHandler puts back
    // defaultExceptionHandler.
    Thread.currentThread().uncaughtExceptionHandler = CrashHandler(this)

    (documentContainerView.context as Activity).window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)


    // The lock is reference-counted, so each open() acquires once and close releases once. If
    // creating or acquiring throws, the field is set to null, so close skips the release.
    try {
      if (wifiLock == null) {
        val wifiManager = documentContainerView.context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifiLock = wifiManager.createWifiLock("saas wifi lock")
        wifiLock!!.setReferenceCounted(true)
      }

      wifiLock!!.acquire()
    } catch (e: Exception) {
      wifiLock = null
    }


    LifecycleDispatcher.INSTANCE.addListener(appStateListener)

    phoneStateReceiver.register(
      documentContainerView.context
    )
  }

  /**
   * Runs its body at most once per instance. The heartbeat stops and the leave packet is queued
   * first, and the logout is deferred to the very end. onCompleted fires synchronously, before
   * that deferred logout has run.
   */
  override fun setDisconnectHandler(listener: DisconnectListener?) {
    if (closed) return

    closed = true
    HeartBeatManager.stopHeartBeat()

    rtmDataAdapter.transport.sendPacket(rtmDataAdapter.clientStatusSender.statusBuilder.buildLeaveRoom())

    val currentUserMember = RoomMemberRegistry.memberByUid(RoomState.userId)

    // The link is reset only when the local member's mediaStatus is true; a missing member counts
    // as unlinked.
    if (currentUserMember?.mediaStatus == true) {
      mediaImpl.resetLink()
    }

    rtmDataAdapter.clearStatuses()

    // The app-wide RTM hands channel messages to its first transport: this closed classroom's leaves the queue.
    (rtm as YxRTMImpl).messageListeners.remove(rtmDataAdapter.transport)
    // It hands connection changes to its first adapter's listener: this classroom's leaves the queue too.
    rtm.connectionListeners.removeAll { (it as RTMDataAdapter.ConnectionListener).adapter === rtmDataAdapter }
    // Its packets still waiting on the adapter's handler would run after the logout below: they go with the classroom.
    rtmDataAdapter.handler.removeCallbacksAndMessages(null)

    // 卸载文档的监听
    documentImpl.manager.pageChangeListener = null

    documentImpl.manager.documentListener = null

    documentImpl.manager.errorListener = null

    // A board sync still waiting for its page would go out after the logout below.
    documentImpl.manager.mainHandler.removeCallbacksAndMessages(null)

    messageAdapter.clearCallbacks()

    RoomMemberRegistry.clearAll()

    (mediaManager.rtc as RtcManager).leaveChannel(true)

    // A no-op listener is added to the adapter and also passed to logout, so connection events and
    // the logout result that arrive after close go nowhere.
    val backgroundCallback = SilentCallback()

    rtmDataAdapter.listeners.add(backgroundCallback)

    messageAdapter.release()

    SaasCommandLogger.writeLog("saas", "classroom close")

    FudaoRTLog.backup(true)

    Thread.currentThread().uncaughtExceptionHandler = defaultExceptionHandler

    wifiLock?.let {
      try {
        it.release()
      } catch (e: Exception) {

      } finally {
        wifiLock = null
      }
    }

    // clear() disposes the heartbeat, pending uploads and adapter subscriptions but leaves the
    // composite open for new additions.
    compositeDisposable.clear()

    LifecycleDispatcher.INSTANCE.removeListener(appStateListener)

    phoneStateReceiver.unregister(
      documentContainerView.context
    )

    // The classroom's channel is left through the adapter's logout, last, once the send worker sent the leave packet.
    rtmDataAdapter.transport.afterSends { mainHandler.post { rtmDataAdapter.logout(backgroundCallback) } }

    listener?.onCompleted()
  }

  /**
   * Every method is empty, so events sent here after close are dropped.
   */
  private class SilentCallback : RTMDataAdapter.ListenerHandle, RTMDataAdapter.ResultCallback {
    override fun onSuccess() {
    }

    override fun onConnectionStateChanged(state: RTMDataAdapter.RTMConnectionState) {
    }

    override fun onConnected() {
    }

    override fun onError(e: YxCPError) {

    }
  }

  /**
   * The upload runs on the io scheduler and the result is delivered on the main thread. The pair
   * holds a code and a string: code 0 passes the string to onSuccess, and any other code is
   * combined with UploadError.code. A thrown exception reports a plain UploadError.
   */
  fun uploadFile(file: File, callback: YxMediaDataAdapter.ResultCallback<String>?) {
    val disposable = Flowable.fromCallable<Pair<Int, String>>{
      KsImageUploader.INSTANCE.uploadImage(file, file.name, file.extension)
    }.subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ (first: Int, second: String) ->
        if (first == 0) {
          callback?.onSuccess(second)
        } else {
          callback?.onError(YxCPError(YxCPErrorCode.UploadError, YxCPErrorCode.UploadError.code + first))
        }
      }, {
        callback?.onError(YxCPError(YxCPErrorCode.UploadError, YxCPErrorCode.UploadError.code))
      }, {})
    disposable.addTo(compositeDisposable)
  }

  /**
   * Passes null, so no completion callback is made.
   */
  override fun close() = setDisconnectHandler(null)

  /**
   * Only renews the RTC token: it fetches a new one and posts RenewTokenTask onto the RTC
   * manager's handler. A null token is ignored, and a failure is posted to the main thread.
   */
  override fun reconnect() {

    YxMediaDataAdapter.getRtcToken(object: YxMediaDataAdapter.ResultCallback<String> {
      override fun onSuccess(token: String?) {
        val string = token

        if (string != null) {

          val rtcManager = mediaManager.rtc as RtcManager
          rtcManager.handler.post(RenewTokenTask(rtcManager, string))
        }
      }

      override fun onError(e: YxCPError) {
        mainHandler.post {
          classSessionListener.onError(e)
        }
      }
    })
  }

  /**
   * Returns the registry's member count.
   */
  fun getRoomState() = RoomMemberRegistry.memberCount()

  fun getTool() = toolImpl

  companion object {

    /** Joins the live's RTC channel (fresh token), reloads the members, then reports to [listener]. */
    @JvmStatic
    fun joinLive(session: ClassSessionImpl, listener: StartLiveStatusListener) = session.mediaImpl.manager.addLiveStatusListener(MediaRefreshCallback(session.mediaImpl, listener))
  }
}
