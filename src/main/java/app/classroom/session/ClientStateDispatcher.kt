/*
 * Forwards each client state to the status sender of rtmDataAdapter, which must be assigned first,
 * since a null adapter throws.
 */
package app.classroom.session

import com.allalix.cp.dataadapter.RTMDataAdapter

class ClientStateDispatcher : ClientStateListener {
    var rtmDataAdapter: RTMDataAdapter? = null

    override fun setClientState(state: RTMDataAdapter.ClientState) {
        rtmDataAdapter!!.clientStatusSender.sendClientStatus(state)
    }
}
