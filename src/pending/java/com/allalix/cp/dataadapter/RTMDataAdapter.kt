package com.allalix.cp.dataadapter

import app.rtc.GlobalState
import com.allalix.cp.base.YxCPError
import com.allalix.cp.base.YxCPErrorCode
import com.allalix.cp.base.yxrtm.YxRTM
import com.allalix.network.YxHttpResult
import io.reactivex.functions.Consumer

object RTMDataAdapter {

    class NoopLogoutCallback(callback: ResultCallback) : YxRTM.PeerListener

    class LogoutCallback(private val resultCallback: ResultCallback) : YxRTM.ActionCallback {
        override fun onFailed(errorCode: Int, reason: String) {
            YxCPErrorCode.LogoutRTMError.let {
                // Reported code is LogoutRTMError's base code plus the RTM failure code.
                val ex = YxCPError(it, it.code + errorCode)
                resultCallback.onError(ex)
            }
        }

        /**
         * Success is never forwarded; resultCallback hears only of failures.
         */
        override fun onSuccess() {
        }

    }

    class LogoutResultConsumer<T>(private val resultCallback: ResultCallback) : Consumer<T> {
        @Throws(Exception::class)
        override fun accept(o: T) {
            val result = o as YxHttpResult<*>
            if (result.code == 0) {
                // The token is cleared only on server code 0; after a failed logout it stays set.
                GlobalState.config.token = ""
                resultCallback.onSuccess()
            } else {
                YxCPErrorCode.LogoutRoomApiError.let {
                    val ex = YxCPError(it, it.code + result.code)
                    resultCallback.onError(ex)
                }
            }
        }
    }
}
