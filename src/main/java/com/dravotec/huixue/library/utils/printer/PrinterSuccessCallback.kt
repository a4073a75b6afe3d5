/*
 * Success callback that accepts a String result and ignores it entirely.
 */
package com.dravotec.huixue.library.utils.printer

object PrinterSuccessCallback : Function1<String, Unit> {

    override fun invoke(s: String) {
        // Nothing to do
    }
}
