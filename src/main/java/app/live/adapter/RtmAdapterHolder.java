/*
 * Holds the RTMDataAdapter given at construction and lets callers register a live-status listener,
 * which it passes straight to the shared YxMediaDataAdapter room-detail request.
 */
package app.live.adapter;

import com.allalix.cp.dataadapter.RTMDataAdapter;
import com.allalix.cp.dataadapter.YxMediaDataAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class RtmAdapterHolder {

    public RTMDataAdapter rtmDataAdapter;

    public RtmAdapterHolder(RTMDataAdapter rtmDataAdapter) {
        // A null adapter makes Kotlin's Intrinsics check throw before the assignment, so this
        // constructor never stores null.
        if (rtmDataAdapter == null) {
            Intrinsics.checkParameterIsNotNull(rtmDataAdapter, "rtmDataAdapter");
            throw null;
        }
        this.rtmDataAdapter = rtmDataAdapter;

    }

    public void registerLiveStatusListener(YxMediaDataAdapter.LiveStatusListener liveStatusListener) {
        if (liveStatusListener == null) {
            Intrinsics.checkParameterIsNotNull(liveStatusListener, "liveStatusListener");
            throw null;
        }
        // The room detail is fetched through YxMediaDataAdapter, not through the rtmDataAdapter held here.
        YxMediaDataAdapter.INSTANCE.getRoomDetail(liveStatusListener);
    }



}
