package app.network

import android.app.Application

/**
 * Process-wide network settings, set by YxNetworkManager.init/configure and NetworkConfig.Builder.
 */
object YxNetworkConfig {
    var application: Application? = null

    /** Attaches the HTTP cache to the client. */
    var debugMode: Boolean = false

    /** Adds the body-logging interceptor and the NetworkLogger lines. */
    var logEnabled: Boolean = false
}
