/*
 * Callbacks for playback start, pause, resume, stop and error events.
 */
package app.player.callback;

public interface PlaybackListener {
    void onPlayStart();

    void onPlayPause();

    void onPlayResume();

    void onPlayStop();

    void onPlayError();
}
