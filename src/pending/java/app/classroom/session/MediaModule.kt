/*
 * Closes the lazily created MediaManager on request; closeMedia reads neither the adapter nor the
 * config field.
 */
package app.classroom.session

import com.allalix.cp.base.entity.LinkMicroStatus
import com.allalix.cp.dataadapter.RTMDataAdapter
import d.c0.cp.common.LiveConfig
import d.c0.cp.media.MediaManager

class MediaModule : MediaStateListener {
    val manager: MediaManager by lazy { MediaManager() }
    var rtmDataAdapter: RTMDataAdapter? = null
    var liveConfig: LiveConfig? = null

    fun closeMedia() {
        val linkMicroStatus: LinkMicroStatus = LinkMicroStatus.INIT
        manager.close()
    }
}
