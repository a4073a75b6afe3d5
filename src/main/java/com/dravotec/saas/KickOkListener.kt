/*
 * OK-button click handler that KickDialog attaches to its off-mic notice dialog.
 */
package com.dravotec.saas

import android.app.Dialog

internal object KickOkListener : Function1<Dialog, Unit> {
    override fun invoke(v: Dialog) {

    }
}
