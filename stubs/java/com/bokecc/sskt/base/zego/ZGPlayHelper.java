// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.zego;

import android.view.View;

import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays remote Zego streams into views. No media service stands behind it: a started stream is
 * reported playing (state 0, on the main looper) and shows nothing.
 */
public class ZGPlayHelper {
    private static ZGPlayHelper instance;

    private final Map<String, View> playing = new HashMap<>();
    private IZegoLivePlayerCallback playerCallback;

    public static synchronized ZGPlayHelper sharedInstance() {
        if (instance == null) {
            instance = new ZGPlayHelper();
        }
        return instance;
    }

    public void setPlayerCallback(IZegoLivePlayerCallback callback) {
        playerCallback = callback;
    }

    public boolean startPlaying(final String streamId, View view) {
        if (streamId == null || playing.containsKey(streamId)) {
            return false;
        }
        playing.put(streamId, view);
        ZGBaseHelper.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (playerCallback != null && playing.containsKey(streamId)) {
                    playerCallback.onPlayStateUpdate(0, streamId);
                }
            }
        });
        return true;
    }

    public void stopPlaying(String streamId) {
        playing.remove(streamId);
    }

    public void updatePlayView(String streamId, View view) {
        if (playing.containsKey(streamId)) {
            playing.put(streamId, view);
        }
    }
}
