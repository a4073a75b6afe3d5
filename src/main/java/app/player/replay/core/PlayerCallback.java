package app.player.replay.core;

/**
 * What the replay screen hears from the replay player through ReplayManager.
 */
public interface PlayerCallback {
    void resetRetryCount();

    void onDurationChanged(long duration);

    void onBufferProgress(int percent);

    void onPlaybackEnd();

    void onPlayError(int errorCode);

    void hideControls();

    void showControls();

    void onPlayerResumed();
}
