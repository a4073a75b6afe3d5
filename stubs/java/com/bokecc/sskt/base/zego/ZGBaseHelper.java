// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.zego;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bokecc.sskt.base.callback.CCLiveEventCallBack;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;

/**
 * The Zego engine of the room: set up, log in and out of a room. Set-up answers at once (on the main
 * looper) with success; the room, its streams and their updates are the engine's (ZegoLiveRoom).
 */
public class ZGBaseHelper {
    private static ZGBaseHelper instance;

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ZegoLiveRoom zegoLiveRoom;
    private CCLiveEventCallBack liveEventCallBack;
    private String roomId;

    public static synchronized ZGBaseHelper sharedInstance() {
        if (instance == null) {
            instance = new ZGBaseHelper();
        }
        return instance;
    }

    public ZegoLiveRoom getZegoLiveRoom() {
        if (zegoLiveRoom == null) {
            zegoLiveRoom = new ZegoLiveRoom();
        }
        return zegoLiveRoom;
    }

    public void setSDKContextEx(String userId, String logPath, String soFullPath, long logFileSize, Context context) {
    }

    public boolean initZegoSDK(long appId, byte[] appSign, boolean testEnv, final IZegoInitSDKCompletionCallback callback) {
        getZegoLiveRoom();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onInitSDK(0);
            }
        });
        return true;
    }

    /** Logs in to the room, out of the one the engine was in (one room at a time). */
    public boolean loginRoom(String roomId, String roomName, int role, final IZegoLoginCompletionCallback callback) {
        if (zegoLiveRoom == null) {
            return false;
        }
        if (this.roomId != null) {
            zegoLiveRoom.logoutRoom();
        }
        this.roomId = roomId;
        return zegoLiveRoom.loginRoom(roomId, roomName, role, callback);
    }

    public boolean loginOutRoom() {
        roomId = null;
        return zegoLiveRoom == null || zegoLiveRoom.logoutRoom();
    }

    public void setZegoRoomCallback(IZegoRoomCallback callback) {
        getZegoLiveRoom().setZegoRoomCallback(callback);
    }

    public void releaseZegoRoomCallback() {
        getZegoLiveRoom().setZegoRoomCallback(null);
    }

    public void setZegoLiveEventCallBack(CCLiveEventCallBack callBack) {
        liveEventCallBack = callBack;
    }

    public void unInitZegoSDK() {
        zegoLiveRoom = null;
    }

    public void release() {
        liveEventCallBack = null;
        roomId = null;
    }
}
