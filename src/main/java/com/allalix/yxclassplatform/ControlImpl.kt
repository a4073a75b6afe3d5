/*
 * Holds the room-control flags and passes adapter events on to the session listener. At
 * construction an AdapterListener is registered with the RTMDataAdapter. On each connect that
 * listener registers a room-detail callback through a lazily built RtmAdapterHolder, and errors
 * from both are posted to the main thread. setClientState sends client status through the same
 * adapter.
 */
package com.allalix.yxclassplatform

import android.os.Handler
import android.os.Looper
import app.live.adapter.RtmAdapterHolder
import app.classroom.session.EventMarker
import app.classroom.session.RoomDetailProvider
import com.allalix.cp.base.YxCPError
import com.allalix.cp.base.entity.RoomDetailResp
import com.allalix.cp.dataadapter.RTMDataAdapter
import com.allalix.cp.dataadapter.YxMediaDataAdapter

internal class ControlImpl(private val rtmDataAdapter: RTMDataAdapter, @JvmField val classSessionListener: EventMarker) : RoomDetailProvider {

  @JvmField var roomJoined = false

  @JvmField var mediaReady = false

  @JvmField var audioMuted = false

  @JvmField var videoMuted = false

  /**
   * Built on first use, which is either the first onConnected or ClassSessionImpl.open.
   */
  val manager by lazy { RtmAdapterHolder(rtmDataAdapter) }

  @JvmField val mainHandler: Handler = Handler(Looper.getMainLooper())

  init {
    // Each ControlImpl adds one listener to the adapter's list, and nothing here removes it.
    rtmDataAdapter.listeners += AdapterListener(this)
  }

  class AdapterListener(@JvmField val outer: ControlImpl) : RTMDataAdapter.ListenerHandle {
    override fun onConnectionStateChanged(state: RTMDataAdapter.RTMConnectionState) {

    }

    /**
     * Each onConnected call registers a new room-detail listener.
     */
    override fun onConnected() {
      // Repeated connects stack callbacks, so one room-detail response can reach the session
      // listener once per connect so far.
      outer.manager.registerLiveStatusListener(RoomDetailCallback(this))
    }

    override fun onError(e: YxCPError) {
      outer.mainHandler.post {
        outer.classSessionListener.onError(e)
      }
    }

    /**
     * Errors are posted to the main thread, while room details are passed on the adapter's
     * calling thread.
     */
    class RoomDetailCallback(private val listener: AdapterListener) : YxMediaDataAdapter.LiveStatusListener {
      override fun onError(error: YxCPError) {
        listener.outer.mainHandler.post {
          listener.outer.classSessionListener.onError(error)
        }
      }

      override fun onSuccess(data: RoomDetailResp) {
        listener.outer.classSessionListener.onRoomDetailReceived(data)
      }
    }
  }

  /**
   * Sends a status packet on every call, with no check for an unchanged state.
   */
  override fun setClientState(state: RTMDataAdapter.ClientState) {
    rtmDataAdapter.clientStatusSender.sendClientStatus(state)
  }
}
