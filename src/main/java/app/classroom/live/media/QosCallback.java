/*
 * RTC quality listener that keeps a reference to its owning ChannelEventAdapter.
 */
package app.classroom.live.media;

import com.allalix.cp.base.yxrtc.YXRTCQosListener;

public final class QosCallback implements YXRTCQosListener {
  public final ChannelEventAdapter owner;

  public QosCallback(ChannelEventAdapter owner) {
    super();
    this.owner = owner;
  }
}
