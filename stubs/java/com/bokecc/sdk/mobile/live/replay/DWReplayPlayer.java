// Stands in for a part of the CC live/replay SDK (com.bokecc), which can't be had.
package com.bokecc.sdk.mobile.live.replay;

import android.media.MediaPlayer;

/**
 * Replay player: plays the media it is given through android.media.MediaPlayer and reports its
 * states through MediaPlayer's listeners. The replay client can also report an error on it.
 */
public class DWReplayPlayer extends MediaPlayer {

    private OnErrorListener errorListener;

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
        super.setOnErrorListener(listener);
    }

    void reportError(int what) {
        if (errorListener != null) {
            errorListener.onError(this, what, 0);
        }
    }
}
