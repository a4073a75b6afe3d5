/*
 * Passes any Throwable it receives to Logger.log and does nothing else.
 */
package com.dravotec.huixue.pay.ui.pay

import logging.core.Logger

internal object CancelPaymentErrorLogger : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Logger.log(t)
    }
}
