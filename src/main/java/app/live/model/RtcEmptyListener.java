package app.live.model;

import com.allalix.cp.base.yxrtc.YxRTC;

/**
 * Description : 为空
 */
public final class RtcEmptyListener implements YxRTC.FirstFrameListener{

}
