// Stands in for a part of the CC live/replay SDK (com.bokecc), which can't be had.
package com.bokecc.sdk.mobile.live.replay;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * Replay player: plays the medium the replay client hands it through android.media.MediaPlayer and
 * reports its states through MediaPlayer's listeners. A medium that can't be opened is reported,
 * as MediaPlayer reports its errors, later on the main looper as an I/O error.
 */
public class DWReplayPlayer extends MediaPlayer {

    private OnErrorListener errorListener;
    private OnPreparedListener preparedListener;
    private int startPosition;

    public DWReplayPlayer() {
        // once prepared, the player goes to where the medium was asked for from, then tells the app's listener
        super.setOnPreparedListener(mp -> {
            if (startPosition > 0) seekTo(startPosition);
            if (preparedListener != null) preparedListener.onPrepared(mp);
        });
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
        super.setOnErrorListener(listener);
    }

    /** Opens the medium (a URL) and prepares it, to start at position (ms). */
    void play(String medium, int position) {
        startPosition = position;
        try {
            setDataSource(medium);
            prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            new Handler(Looper.getMainLooper()).post(() -> reportError(MEDIA_ERROR_IO));
        }
    }

    void reportError(int what) {
        if (errorListener != null) {
            errorListener.onError(this, what, 0);
        }
    }
}
