/*
 * Receives the overall live outcome: success, or an error.
 */
package app.classroom.live.media;

import com.allalix.cp.base.YxCPError;

/**
 * 直播总体监听的接口
 */
public interface LiveStatusListener {

  public void onSuccess();

  public void onError(YxCPError error);
}
