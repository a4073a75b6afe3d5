// Stand-in for the Zego LiveRoom SDK's room callback (com.zego.zegoliveroom.callback.IZegoRoomCallback): the
// SDK is native Android code that can't run on a JVM host, and the app never drives it directly (only its
// CC classroom helpers do), so only the callback types the app implements are here.
package com.zego.zegoliveroom.callback;

import com.zego.zegoliveroom.entity.ZegoStreamInfo;

public interface IZegoRoomCallback {

    void onDisconnect(int errorCode, String roomId);

    void onKickOut(int reason, String roomId, String customReason);

    void onReconnect(int errorCode, String roomId);

    void onRecvCustomCommand(String userId, String userName, String content, String roomId);

    void onStreamExtraInfoUpdated(ZegoStreamInfo[] streamInfos, String roomId);

    void onStreamUpdated(int type, ZegoStreamInfo[] streamInfos, String roomId);

    void onTempBroken(int errorCode, String roomId);
}
