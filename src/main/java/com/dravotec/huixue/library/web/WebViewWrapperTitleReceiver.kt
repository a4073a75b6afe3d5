/*
 * Takes a title string and discards it, acting as a do-nothing title receiver.
 */
package com.dravotec.huixue.library.web

object WebViewWrapperTitleReceiver : (String) -> Unit {
    override fun invoke(title: String) {
    }
}
