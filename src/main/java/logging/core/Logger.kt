package logging.core

import android.util.Log

/**
 * Writes an error that needs no answer to the log.
 */
object Logger {
    @JvmStatic
    fun log(t: Throwable) {
        Log.w("Logger", t)
    }
}
