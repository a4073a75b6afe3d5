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
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

/**
 * The Zego engine of the room: set up, log in and out of a room. No media service stands behind
 * it: set-up and login answer at once (on the main looper) with success and an empty stream list.
 */
public class ZGBaseHelper {
    private static ZGBaseHelper instance;

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ZegoLiveRoom zegoLiveRoom;
    private IZegoRoomCallback roomCallback;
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

    public boolean loginRoom(String roomId, String roomName, int role, final IZegoLoginCompletionCallback callback) {
        if (zegoLiveRoom == null || this.roomId != null) {
            return false;
        }
        this.roomId = roomId;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onLoginCompletion(0, new ZegoStreamInfo[0]);
            }
        });
        return true;
    }

    public boolean loginOutRoom() {
        roomId = null;
        return true;
    }

    public void setZegoRoomCallback(IZegoRoomCallback callback) {
        roomCallback = callback;
    }

    public void releaseZegoRoomCallback() {
        roomCallback = null;
    }

    public void setZegoLiveEventCallBack(CCLiveEventCallBack callBack) {
        liveEventCallBack = callBack;
    }

    public void unInitZegoSDK() {
        zegoLiveRoom = null;
    }

    public void release() {
        roomCallback = null;
        liveEventCallBack = null;
        roomId = null;
    }
}
