/*
 * Handles the result of the RTC token request started by
 * LiveMediaController.addLiveStatusListener. On success it reads the channel, token, role and
 * numeric uid from room state and posts a join-channel task to the RTC manager's handler. On
 * failure it forwards the error to the live status listener.
 */
package app.classroom.live.media;

import android.util.Log;

import app.rtc.GlobalState;
import app.rtc.RoomState;
import telvafen.rtc.JoinChannelTask;
import telvafen.rtc.RtcManager;

import com.allalix.cp.base.YxCPError;
import com.allalix.cp.base.entity.JoinRTCParams;
import com.allalix.cp.base.yxrtc.ClientRole;
import com.allalix.cp.base.yxrtc.YxRTC;
import com.allalix.cp.dataadapter.YxMediaDataAdapter;

/**
 * 跟 token 获取相关的回调, Token 获取成功后加入频道
 */
public final class TokenCallback implements YxMediaDataAdapter.ResultCallback<String> {

  @Override
  public void onSuccess(String result) {
    // The result string is not read; the token comes from the room's RTC parameters.
    JoinRTCParams params = RoomState.instance.getRtcParams();
    YxRTC rtc = owner.rtcAdapter.rtc;

    String channel = params.getRtcChannel();
    String token = params.getRtcToken();
    // Integer.parseInt throws NumberFormatException if the stored RTC uid is not a decimal int.
    int uid = Integer.parseInt(RoomState.instance.getRtcUid());
    ClientRole role = params.getRole();
    ChannelEventAdapter callback = new ChannelEventAdapter(this);
    RtcManager manager = (RtcManager) rtc;
    // The join runs on the thread of the manager's handler, not on the thread delivering this
    // callback.
    manager.handler.post(new JoinChannelTask(manager, callback, channel, uid, role, token));
  }

  @Override
  public void onError(YxCPError error) {
    // Logs only when GlobalState.enabled is set; the error is forwarded either way.
    if (GlobalState.enabled) {
      Log.i("telvafen-sdk", "获取token失败");
    }
    this.liveStatusListener.onError(error);
  }

  public final LiveStatusListener liveStatusListener;

  public final LiveMediaController owner;

  public TokenCallback(LiveMediaController owner, LiveStatusListener liveStatusListener) {
    super();
    this.owner = owner;
    this.liveStatusListener = liveStatusListener;
  }
}
