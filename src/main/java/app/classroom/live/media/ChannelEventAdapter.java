/*
 * RTC callback handed to the join-channel task, keeping the TokenCallback that started the join.
 */
package app.classroom.live.media;

import com.allalix.cp.base.yxrtc.YxRTC;

public final class ChannelEventAdapter implements YxRTC.Callback {
  public final TokenCallback listener;

  public ChannelEventAdapter(TokenCallback listener) {
    this.listener = listener;
  }
}
