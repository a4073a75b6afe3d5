package com.allalix.yxclassplatform

import com.allalix.cp.dataadapter.RTMDataAdapter
import app.live.adapter.RtmAdapterHolder

class ToolImpl(private val rtmDataAdapter: RTMDataAdapter,
               private val classSessionListener: EventMarker) : ToolListener {
    /**
     * Created on first access only, from the adapter passed in.
     */
    val manager: RtmAdapterHolder by lazy {
        RtmAdapterHolder(rtmDataAdapter)
    }
}
