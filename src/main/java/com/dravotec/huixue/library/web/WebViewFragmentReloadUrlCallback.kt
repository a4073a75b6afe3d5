/*
 * A do-nothing callback, used as the default finishCallback in WebViewFragment.reloadUrl.
 */
package com.dravotec.huixue.library.web

object WebViewFragmentReloadUrlCallback : () -> Unit {
    override fun invoke() {
    }
}
