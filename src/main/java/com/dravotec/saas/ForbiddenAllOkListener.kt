/*
 * OK-button click handler that ForbiddenAllOnDialog attaches to its whole-class mute notice.
 */
package com.dravotec.saas

import android.app.Dialog

internal object ForbiddenAllOkListener : Function1<Dialog, Unit> {
    override fun invoke(v: Dialog) {

    }
}
