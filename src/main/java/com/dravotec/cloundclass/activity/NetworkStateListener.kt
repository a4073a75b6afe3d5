package com.dravotec.cloundclass.activity

import app.classroom.callback.NetworkDialogShower
import com.dravotec.cloundclass.utils.NetWorkStateReceiver

/**
 * Each instance stays bound to the one StudentActivity passed in.
 */
class NetworkStateListener(@JvmField val activity: StudentActivity) : NetWorkStateReceiver.NetChangeListener {

    /** The network stayed lost: the network dialog shows. */
    override fun update() {
        activity.runOnUiThread(NetworkDialogShower(this))
    }
}
