/*
 * Runs the classroom's HTTP requests for room detail, RTC token and member list through lazily
 * created RoomApi and LiveApi services. Each request subscribes on the IO scheduler, delivers on
 * the Android main thread, and adds its disposable to the shared compositeDisposable through
 * RefreshHelper.addTo. A consumer casts the emitted value to YxHttpResult: code 0 writes into
 * RoomState and calls onSuccess, any other code is added to a YxCPErrorCode base, and a thrown
 * error reports that base alone. getRtcToken reads the rtcChannel that room detail stores, so a
 * token requested before detail arrives uses whatever channel RoomState held.
 */
package com.allalix.cp.dataadapter

import com.allalix.network.YxNetworkManager
import app.rtc.GlobalState
import app.rtc.RoomState
import app.rtc.SaasCommandLogger
import com.allalix.cp.base.YxCPError
import com.allalix.cp.base.YxCPErrorCode
import com.allalix.cp.base.entity.RTCTokenParams
import com.allalix.cp.base.entity.RTCTokenResp
import com.allalix.cp.base.entity.RoomDetailResp
import com.allalix.cp.base.entity.RoomMemberInfo
import com.allalix.cp.base.entity.RoomUsersReq
import com.allalix.cp.base.entity.RoomUsersResp
import com.allalix.network.YxHttpResult
import com.common.base.utils.extensions.RefreshHelper
import d.c0.e.a.api.LiveApi
import d.c0.e.a.api.RoomApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * 主要负责http网络接口的调用，并且将结果回调给业务层处理
 */
object YxMediaDataAdapter {

    interface LiveStatusListener {

        fun onError(error: YxCPError)

        fun onSuccess(data: RoomDetailResp)
    }

    interface ResultCallback<T> {
        fun onSuccess(data: T?)

        fun onError(error: YxCPError)
    }

    /**
     * Created on first use and then reused by getRoomDetail and getRoomUsers.
     */
    private val roomService: RoomApi by lazy {
        YxNetworkManager.createService(serviceClass = RoomApi::class.java)
    }

    val liveService: LiveApi by lazy {
        YxNetworkManager.createService(serviceClass = LiveApi::class.java)
    }

    /**
     * One container for every request's disposable; because this is an object, it is shared by all
     * callers for the life of the process.
     */
    val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    fun getRoomDetail(liveStatusListener: LiveStatusListener) {
        val disposable = roomService.getRoomDetail(GlobalState.config.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RoomDetailConsumer(liveStatusListener), Consumer<Throwable> {
                    SaasCommandLogger.writeLog("saas", "get classroom info api failed，" + it.message)
                    YxCPErrorCode.RoomInfoApiError.let { code ->
                        liveStatusListener.onError(YxCPError(code, code.code))
                    }
                })
        RefreshHelper.addTo(disposable, compositeDisposable)
    }


    class RoomDetailConsumer<T>(private val listener: LiveStatusListener) : Consumer<T> {
        @Throws(Exception::class)
        override fun accept(o: T) {
            val result = o as YxHttpResult<*>
            if (result.code != 0) {
                SaasCommandLogger.writeLog("saas", "get classroom info api failed，code = " + result.code)
                YxCPErrorCode.RoomInfoApiError.let {
                    listener.onError(YxCPError(it, it.code + result.code))
                }
            } else {
                SaasCommandLogger.writeLog("saas", "get classroom info api success")
                // A success response must carry data. The !! throws otherwise, and RxJava's lambda
                // subscriber routes that throw to the error consumer, which reports
                // RoomInfoApiError with its base code.
                val live = (result.data!! as RoomDetailResp).live

                (result.data as RoomDetailResp?)?.let {
                    // When chat is allowed, isRtcJoined is set false. Both fields are written
                    // before the live check, so they change even when no live object arrives.
                    RoomState.instance.isRtcJoined = !it.allowChat
                    RoomState.instance.lianmaiMode = it.classType
                }

                // Without a live object the room state is still updated, but the listener gets
                // neither onSuccess nor onError.
                if (live != null) {
                    RoomState.instance.rtcParams.rtcChannel = live.rtcChannel.toString()
                    // Only a status of 10 records the live id; any other status leaves
                    // RoomState.liveId unchanged, while rtcChannel is always overwritten.
                    if (live.status == 10) {
                        RoomState.instance.liveId = live.id
                    }
                    listener.onSuccess(result.data as RoomDetailResp)
                }
            }
        }
    }

    /**
     * The token is stored in RoomState before the callback runs, so the callback can read it from
     * either place.
     */
    class RtcTokenConsumer<T>(private val callback: ResultCallback<String>) : Consumer<T> {
        @Throws(Exception::class)
        override fun accept(t: T) {
            val result = t as YxHttpResult<*>
            if (result.code != 0) {
                SaasCommandLogger.writeLog("saas", "get rtc token api error,reason=" + result.code)
                YxCPErrorCode.RtcTokenApiError.let {
                    val ex = YxCPError(it, it.code + result.code)
                    callback.onError(ex)
                }
            } else {
                SaasCommandLogger.writeLog("saas", "get rtc token api success")
                RoomState.instance.rtcParams.rtcToken = (result.data!! as RTCTokenResp).rtcToken
                callback.onSuccess((result.data!! as RTCTokenResp).rtcToken)
            }
        }

    }

    fun getRtcToken(callback: YxMediaDataAdapter.ResultCallback<String>) {
        // The channel and rtcUid are read from RoomState when this is called, not when the request
        // runs on the IO thread.
        val disposable = liveService.getRtcToken(RTCTokenParams(RoomState.instance.rtcParams.rtcChannel,
                RoomState.instance.rtcUid), GlobalState.config.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RtcTokenConsumer(callback), Consumer<Throwable> {
                    SaasCommandLogger.writeLog("saas", "get rtc token api error,reason=" + it.message)
                    YxCPErrorCode.RtcTokenApiError.let { code ->
                        callback.onError(YxCPError(code, code.code))
                    }
                })
        RefreshHelper.addTo(disposable, compositeDisposable)
    }

    class RoomUsersConsumer<T>(private val callback: ResultCallback<List<RoomMemberInfo>>) : Consumer<T> {
        @Throws(Exception::class)
        override fun accept(o: T) {
            val result = o as YxHttpResult<*>
            if (result.code != 0) {
                SaasCommandLogger.writeLog("saas", "get room member list api failed,code = " + result.code)
                YxCPErrorCode.RoomMemberApiError.let {
                    val ex = YxCPError(it, it.code + result.code)
                    callback.onError(ex)
                }
            } else {
                SaasCommandLogger.writeLog("saas", "get room member list api success")
                callback.onSuccess((result.data!! as RoomUsersResp).users)
            }
        }
    }

    /**
     * pagingContext may be null and is passed into RoomUsersReq unchanged; the returned users list
     * goes to the callback as-is, and no further page is requested here.
     */
    fun getRoomUsers(roomId: String, pagingContext: String?, callback: ResultCallback<List<RoomMemberInfo>>) {
        val disposable = roomService.getRoomUsers(RoomUsersReq(roomId, pagingContext), GlobalState.config.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(YxMediaDataAdapter.RoomUsersConsumer(callback), Consumer<Throwable> {
                    SaasCommandLogger.writeLog("saas", "get room member list api failed," + it.message)
                    YxCPErrorCode.RoomMemberApiError.let { code ->
                        callback.onError(YxCPError(code, code.code))
                    }
                })
        RefreshHelper.addTo(disposable, compositeDisposable)
    }

}
