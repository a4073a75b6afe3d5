/*
 * RTC event listener that only keeps the RtcQosMonitor passed in and defines no callbacks itself.
 */
package app.live.model;

import com.allalix.cp.base.yxrtc.YxRTC;

public final class RtcEventAdapter implements YxRTC.EventListener {
    public final RtcQosMonitor monitor;

    public RtcEventAdapter(RtcQosMonitor monitor) {
        this.monitor = monitor;
    }
}
