package lib.base.common

import errorhandler.RxJavaErrorCallback

/**
 * Holds the handler for errors that a subscription leaves unhandled; the application sets it at
 * start.
 */
object RxErrorHandlerHolder {
    lateinit var handler: RxJavaErrorCallback
}
