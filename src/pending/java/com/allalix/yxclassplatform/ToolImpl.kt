package com.allalix.yxclassplatform

import com.allalix.cp.dataadapter.RTMDataAdapter
import com.allalix.cp.tool.ToolManager

class ToolImpl(private val rtmDataAdapter: RTMDataAdapter,
               private val classSessionListener: EventMarker) : ToolListener {
    /**
     * Created on first access only, from the adapter passed in.
     */
    private val manager: ToolManager by lazy {
        ToolManager(rtmDataAdapter)
    }
}
