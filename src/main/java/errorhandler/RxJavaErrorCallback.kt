package errorhandler

/**
 * Receives errors that no subscriber handled.
 */
interface RxJavaErrorCallback {
    fun onRxJavaError(error: Throwable)
}
