package app.network

import android.util.Log

object NetworkLogger {
    fun d(tag: String = "YxNetwork", msg: String) {
        if (YxNetworkConfig.logEnabled) Log.d(tag, msg)
    }
}
