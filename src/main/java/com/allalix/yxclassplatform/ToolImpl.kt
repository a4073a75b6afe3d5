/*
 * Tool listener that holds the session's event marker and wraps its RTM data adapter in an
 * RtmAdapterHolder on first access.
 */
package com.allalix.yxclassplatform

import com.allalix.cp.dataadapter.RTMDataAdapter
import app.live.adapter.RtmAdapterHolder
import app.classroom.session.EventMarker
import app.document.control.ToolListener

class ToolImpl(private val rtmDataAdapter: RTMDataAdapter,
               @JvmField val classSessionListener: EventMarker) : ToolListener {
    val manager: RtmAdapterHolder by lazy {
        RtmAdapterHolder(rtmDataAdapter)
    }
}
