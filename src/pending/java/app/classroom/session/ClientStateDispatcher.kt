package app.classroom.session

import com.allalix.cp.dataadapter.RTMDataAdapter

class ClientStateDispatcher : ClientStateListener {
    var rtmDataAdapter: RTMDataAdapter? = null

    /**
     * Each state is forwarded unchanged. rtmDataAdapter must be set before the first call.
     */
    override fun onClientStateChanged(state: RTMDataAdapter.ClientState) {
        rtmDataAdapter!!.clientStatusSender.sendState(state)
    }
}
