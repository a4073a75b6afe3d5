/*
 * Keeps the YxRTC instance plus slots for a QoS callback and a YXRTCQosListener. The constructor
 * requires both arguments but stores only rtc.
 */
package app.live.model;

import cloud.garrobex.CloudRequestBuilder;

import com.allalix.cp.base.yxrtc.YXRTCQosListener;
import com.allalix.cp.base.yxrtc.YxRTC;

import kotlin.jvm.internal.Intrinsics;

public final class RtcQosMonitor {
    public RtcQosMonitor.QosCallback listener;
    public YXRTCQosListener qosListener;
    public final YxRTC rtc;

    public RtcQosMonitor(CloudRequestBuilder config, YxRTC rtc) {
        // Config is checked first, so when both are null the error names config. Neither listener
        // field is set here, so both start null.
        if (config == null) {
            Intrinsics.checkParameterIsNotNull(config, "config");
            throw null;
        } else if (rtc == null) {
            Intrinsics.checkParameterIsNotNull(rtc, "rtc");
            throw null;
        } else {
            this.rtc = rtc;
        }
    }

    public interface QosCallback {

    }
}
