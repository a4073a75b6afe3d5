// Stand-in for ijkplayer's player interface (tv.danmaku.ijk.media.player.IMediaPlayer): ijkplayer is native
// code, served by no registry here. The app only calls players that the CC classroom SDK hands it, so only
// the interface and its listeners are here.
package tv.danmaku.ijk.media.player;

import android.view.SurfaceHolder;

public interface IMediaPlayer {

    void setDisplay(SurfaceHolder holder);

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    boolean isPlaying();

    void seekTo(long positionMs);

    long getCurrentPosition();

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer player);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer player, int what, int extra);
    }
}
