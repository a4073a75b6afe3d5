package app.player.replay.core;

import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;

/**
 * Holds the replay player of the open replay and passes its states on to the screen's callback.
 * The video view that owns the player creates it; instance is null until then.
 */
public class ReplayManager {
    public static ReplayManager instance;
    public PlayerCallback callback;
    public DWReplayPlayer player;

    public ReplayManager(DWReplayPlayer player) {
        this.player = player;
        player.setOnPreparedListener(mp -> {
            if (callback != null) {
                callback.resetRetryCount();
                callback.onDurationChanged(mp.getDuration());
                callback.showControls();
            }
            start();
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (callback != null) callback.onBufferProgress(percent);
        });
        player.setOnCompletionListener(mp -> {
            if (callback != null) callback.onPlaybackEnd();
        });
        instance = this;
    }

    public boolean hasVideo() {
        return player.getVideoWidth() > 0;
    }

    public void start() {
        player.start();
        if (callback != null) callback.onPlayerResumed();
    }

    public void pause() {
        player.pause();
    }
}
