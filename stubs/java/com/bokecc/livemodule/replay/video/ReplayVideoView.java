// Stands in for a view of the CC live SDK's demo module (com.bokecc.livemodule), which can't be had.
package com.bokecc.livemodule.replay.video;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;

import app.player.replay.core.ReplayManager;

/**
 * Shows the replay video: owns the replay player, draws it on a surface, hands it to the replay
 * client and to the app's ReplayManager, and reports player errors to its listener.
 */
public class ReplayVideoView extends FrameLayout {

    public interface OnProgressListener {
        void onError(int errorCode);
    }

    private final DWReplayPlayer player = new DWReplayPlayer();
    private OnProgressListener listener;
    private boolean playingBeforePause;

    public ReplayVideoView(Context context) {
        super(context);
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                player.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                player.setDisplay(null);
            }
        });
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player.setOnErrorListener((mp, what, extra) -> {
            if (listener != null) listener.onError(what);
            return true;
        });
        DWLiveReplay.getInstance().setPlayer(player);
        new ReplayManager(player);
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.listener = listener;
    }

    public void pause() {
        playingBeforePause = player.isPlaying();
        if (playingBeforePause) player.pause();
    }

    public void resume() {
        if (playingBeforePause) player.start();
    }

    /** Stops the playback before the record is asked for again. */
    public void f() {
        player.reset();
    }

    /** Frees the player when the screen goes away. */
    public void a() {
        player.release();
    }
}
