package com.dravotec.saas

import android.view.View
import dialogkit.helper.RefreshHelper

class ExitClickListener(private val activity: YxClassRoomActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        RefreshHelper.show(RefreshHelper.createDialog(activity, ExitConfirmDialog(activity)).dialog)
    }
}
