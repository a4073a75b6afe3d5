/*
 * Logs a user into a class room in two stages, an HTTP login request and then an RTM login with a
 * join to the room's channel, while a timeout races both. loginRoom posts a timeout runnable on
 * the main handler, sends the request on an IO thread, and passes the reply through
 * LoginRoomMapper. The caller hears the outcome on the main thread, and whichever of the result or
 * the timeout comes first cancels the other. RtmLoginSubscriber, wrapped by
 * createRtmLoginFlowable, emits a single 0 once the channel is joined. logout is the shared
 * teardown that drops pending handler work and subscriptions, signs out of server and RTM, and
 * resets RoomState.
 */
package com.allalix.yxclassplatform

import com.allalix.network.YxNetworkManager
import android.os.Handler
import android.os.Looper
import com.common.base.utils.extensions.RefreshHelper
import app.rtc.GlobalState
import app.rtc.RoomState
import app.rtc.SaasCommandLogger
import com.allalix.cp.base.YxCPError
import com.allalix.cp.base.YxCPErrorCode
import d.c0.e.a.api.LoginApi
import app.classroom.session.ErrorConsumer
import app.classroom.session.LoginRoomMapper
import app.classroom.session.LogoutConsumer
import app.classroom.session.RtmRegistry
import d.c0.e.a.callback.Callbacks
import com.allalix.cp.base.entity.LoginReq
import com.allalix.cp.base.entity.LoginRoomParam
import com.allalix.cp.base.entity.UserBaseInfo
import app.live.rtm.LoginResultCallback
import com.allalix.cp.base.utils.LoginException
import com.allalix.cp.base.yxrtm.YxRTM
import com.allalix.cp.base.yxrtm.YxRTMImpl
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class NormalClassCall(private val loginRoomParam: LoginRoomParam, private val rtm: YxRTM) : Callbacks {

    /**
     * Built on first use from YxNetworkManager, and used by both the login request and the logout
     * call.
     */
    private val userStateService: LoginApi by lazy {
        YxNetworkManager.createService(serviceClass = LoginApi::class.java)
    }

    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Bound to the main looper, so the timeout runnable runs on the UI thread, and logout can wipe
     * everything posted here at once.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * time is the delay in milliseconds handed to postDelayed before the attempt counts as timed
     * out.
     */
    override fun loginRoom(time: Long, callback: Callbacks.Callback) {
        val runnable = object : Callbacks.CallbackRunnable(callback) {

            override fun run() {
                logout()
                // logout runs first, clearing the handler and compositeDisposable, so the pending
                // login is dropped before the caller gets the timeout code plus 1.
                val error = YxCPError(YxCPErrorCode.LoginRoomTimeoutError, YxCPErrorCode.LoginRoomTimeoutError.code + 1)
                callback.onError(error)
            }
        }
        mainHandler.postDelayed(runnable, time)
        val param = loginRoomParam
        val rtm = rtm
        // The request carries the room id, customer id, the role's value, nickname and password
        // from the room param.
        val req = param.run { LoginReq(roomId, customerId, role.value, nickname, password) }
        val flowable = userStateService.login(req, GlobalState.config.getDeviceType(), GlobalState.config.getHeaderValue())
                .subscribeOn(Schedulers.io())
                .flatMap { LoginRoomMapper<Any, Any>(this, param, rtm).apply(it) as Flowable<Int> }
        val subscribe = flowable.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Cancelling the timeout first keeps it from logging out a room that has just
                    // been entered.
                    mainHandler.removeCallbacks(runnable)
                    callback.onSuccess(RoomState.instance.userInfo)
                    // The RtmRegistry room cache is dropped only on success.
                    RtmRegistry.roomCache = null

                }, {
                    // On failure the half-built session is torn down before the error is reported.
                    logout()
                    mainHandler.removeCallbacks(runnable)
                    // A LoginException carries its YxCPError; any other failure (an answer that
                    // can't be read, a fault in the RTM step) is reported as the api's code -1,
                    // base + 9999, as a request with no answer is.
                    if (it is LoginException) {
                        callback.onError(it.error)
                    } else {
                        callback.onError(YxCPError(YxCPErrorCode.LoginRoomApiError, YxCPErrorCode.LoginRoomApiError.code + 9999))
                    }
                })
        // The subscription goes to RefreshHelper together with compositeDisposable, the set that
        // logout clears.
        RefreshHelper.addTo(subscribe, compositeDisposable)
    }

    /**
     * Each subscription runs the RTM login and join anew, and BUFFER holds the single value until
     * downstream requests it.
     */
    fun createRtmLoginFlowable(param: LoginRoomParam, info: UserBaseInfo, rtM: YxRTM): Flowable<Int> {
        val subscriber = RtmLoginSubscriber(rtM, info, param)
        return Flowable.create(subscriber, BackpressureStrategy.BUFFER)
    }

    class RtmLoginSubscriber(private val rtm: YxRTM,
                             private val info: UserBaseInfo,
                             private val param: LoginRoomParam) : FlowableOnSubscribe<Int> {
        override fun subscribe(emitter: FlowableEmitter<Int>) {
            val token: String = info.rtmToken
            val uid: String = info.rtmUID
            val listener = object : YxRTM.ConnectionListener {
                override fun onFailure(code: Int) {
                    SaasCommandLogger.writeLog("saas", "login rtm failed，code = $code ,token = ${info.rtmToken}")
                    // The RTM code is added to the base, so failure code 3 is reported as
                    // LoginRTMError.code + 3.
                    val error = YxCPError(YxCPErrorCode.LoginRTMError, YxCPErrorCode.LoginRTMError.code + code)
                    emitter.onError(LoginException(error))
                }

                override fun onSuccess() {
                    SaasCommandLogger.writeLog("saas", "login rtm success")
                    //joinChannel
                    val roomId = param.roomId
                    SaasCommandLogger.writeLog("saas", "rtm join channel= $roomId ")
                    // The channel joined is named by the room id.
                    rtm.joinChannel(param.roomId, object : YxRTM.ErrorListener {
                        override fun onFailure(code: Int, errorMsg: String) {
                            SaasCommandLogger.writeLog("saas", "rtm join channel fail code = $code")
                            // Join failures add their code to JoinRTMChannelError's base in the
                            // same way.
                            val error = YxCPError(YxCPErrorCode.JoinRTMChannelError, YxCPErrorCode.JoinRTMChannelError.code + code)
                            emitter.onError(LoginException(error))
                        }

                        override fun onSuccess() {
                            SaasCommandLogger.writeLog("saas", "rtm join channel success")
                            // The params are stored in RoomState before the value is emitted, so
                            // they are in place when downstream code reacts to it.
                            RoomState.instance.setLoginParams(param, info)
                            emitter.onNext(0)
                            emitter.onComplete()
                        }
                    })
                }
            }
            // A client that is already connected skips the RTM login and goes straight to the
            // join; rtm must be a YxRTMImpl, and a failed cast here reaches the emitter as an
            // error.
            if ((rtm as YxRTMImpl).connected) {
                listener.onSuccess()
            } else {
                rtm.rtmClient.login(token, uid, LoginResultCallback(rtm, listener))
            }
        }
    }

    fun logout() {
        // Passing null removes every pending callback and message, including the login timeout.
        mainHandler.removeCallbacksAndMessages(null)
        // clear disposes the current subscriptions but leaves the set usable for the next
        // loginRoom.
        compositeDisposable.clear()
        val cookie = GlobalState.config.token
        // The server logout is sent only while a token is held, fire-and-forget on an IO thread,
        // with results going to the shared consumers.
        if (cookie.isNotEmpty()) {
            userStateService.logout(cookie, GlobalState.config.getDeviceType(), GlobalState.config.getHeaderValue()).subscribeOn(Schedulers.io()).subscribe(LogoutConsumer.instance, ErrorConsumer.instance)
        }
        // The RTM session is left only when connected, through a listener that ignores the
        // outcome.
        if ((rtm as YxRTMImpl).connected) {
            rtm.logout(RtmStatusListener())
        }

        // RoomState is reset at once, without waiting for the asynchronous logouts to finish.
        RoomState.instance.reset()
    }


    /**
     * Discards both outcomes of the RTM logout.
     */
    class RtmStatusListener : YxRTM.ActionCallback {
        override fun onSuccess() {
        }

        override fun onFailed(code: Int, reason: String) {
        }
    }
}
