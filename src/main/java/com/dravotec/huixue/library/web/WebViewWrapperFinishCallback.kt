/*
 * An empty zero-argument callback object that can serve as a do-nothing finish handler.
 */
package com.dravotec.huixue.library.web

object WebViewWrapperFinishCallback : () -> Unit {
    override fun invoke() {
    }
}
