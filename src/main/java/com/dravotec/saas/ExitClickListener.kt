/*
 * On each view click, builds a dialog configured by ExitConfirmDialog and shows it through
 * DialogHelper.
 */
package com.dravotec.saas

import android.view.View
import app.ui.dialog.DialogHelper

class ExitClickListener(private val activity: YxClassRoomActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        DialogHelper.show(DialogHelper.createDialog(activity, ExitConfirmDialog(activity)).dialog)
    }
}
