/*
 * A no-argument function object that writes a fixed log line when invoked.
 */
package com.allalix.cp.base

import app.rtc.SaasCommandLogger

object SaaSLogApiSendForbiddentAllCancelCmd : () -> Unit{
    override fun invoke() {
        SaasCommandLogger.writeLog(
            "saas","send ForbiddenAllCancel cmd"
        )
    }
}
