// Stands in for a part of the CC live/replay SDK (com.bokecc), which can't be had.
package com.bokecc.sdk.mobile.live.replay;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;

/**
 * Replay client. The replay service can't be reached here, so a login always ends in onException.
 */
public class DWLiveReplay {

    private static final DWLiveReplay instance = new DWLiveReplay();

    private DWLiveReplayLoginListener loginListener;
    private ReplayLoginInfo loginInfo;
    private DWReplayPlayer player;

    public static DWLiveReplay getInstance() {
        return instance;
    }

    public void setLoginParams(DWLiveReplayLoginListener listener, ReplayLoginInfo info) {
        this.loginListener = listener;
        this.loginInfo = info;
    }

    public void startLogin() {
        if (loginListener != null) {
            loginListener.onException(new DWLiveException(DWLiveException.ErrorCode.NETWORK_ERROR,
                    "replay service unreachable: room " + (loginInfo == null ? "" : loginInfo.getRoomId())));
        }
    }

    public void setPlayer(DWReplayPlayer player) {
        this.player = player;
    }

    /** The room entered by the login; null, as no login gets through. */
    public RoomInfo getRoomInfo() {
        return null;
    }

    /** Asks the service for the record again; it can't be reached, so the player reports an I/O error. */
    public void retryReplay(long position, boolean fromStart) {
        if (player != null) {
            player.reportError(MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    public void setSpeed(float speed) {
        if (player != null) {
            player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }
}
