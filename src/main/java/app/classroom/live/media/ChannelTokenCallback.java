/*
 * Reports an expired RTC token as an error to the live status listener reached through the owner
 * adapter's TokenCallback.
 */
package app.classroom.live.media;

import app.live.model.RtcQosMonitor;

import com.allalix.cp.base.YxCPError;
import com.allalix.cp.base.YxCPErrorCode;

/**
 * RTC 直播 Token 相关的回调
 */
public final class ChannelTokenCallback implements RtcQosMonitor.QosCallback {
  // token过期
  public void onTokenExpire(int offset) {
    // The reported code is the token-expiry code plus offset, e.g. base code plus 2.
    owner.listener.liveStatusListener
        .onError(new YxCPError(YxCPErrorCode.RtcTokenExpireError,
            YxCPErrorCode.RtcTokenExpireError.getCode() + offset));

  }

  public final ChannelEventAdapter owner;

  public ChannelTokenCallback(ChannelEventAdapter owner) {
    super();
    this.owner = owner;
  }
}
