// Stand-in for GSYVideoPlayer's player core (com.shuyu.gsyvideoplayer.GSYVideoBaseManager): GSYVideoPlayer
// and its decoders are native code served by no registry here. This core decodes and shows nothing: it
// reads the medium's length from its metadata, then plays on the main looper's clock (prepared, playing,
// paused, seeking, completed at the end; a medium that tells no length plays until released) and reports
// to the player view that started it. A medium that can't be opened is reported as an error.
package com.shuyu.gsyvideoplayer;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.HashMap;

public class GSYVideoBaseManager {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The player view whose video is loaded, null when none. */
    private StandardGSYVideoPlayer player;
    private boolean prepared;
    /** Length in ms, -1 when the medium does not tell. */
    private long duration = -1;
    /** Position in ms as of playingSince. */
    private long position;
    /** Uptime at which playing (re)started, -1 while not playing. */
    private long playingSince = -1;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            position = duration;
            playingSince = -1;
            player.onAutoCompletion();
        }
    };

    public void prepare(final StandardGSYVideoPlayer listener, final String url) {
        release();
        player = listener;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (player != listener) {
                    return;
                }
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        retriever.setDataSource(url, new HashMap<String, String>());
                    } else {
                        retriever.setDataSource(url.startsWith("file:") ? Uri.parse(url).getPath() : url);
                    }
                    String length = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    duration = length != null ? Long.parseLong(length) : -1;
                } catch (RuntimeException e) {
                    player = null;
                    listener.onError();
                    return;
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
                prepared = true;
                play();
                listener.onPrepared();
            }
        });
    }

    public void seekTo(long positionMs) {
        if (!prepared) {
            return;
        }
        boolean playing = playingSince >= 0;
        hold();
        position = Math.max(0, duration >= 0 ? Math.min(positionMs, duration) : positionMs);
        if (playing) {
            play();
        }
    }

    public void pause(StandardGSYVideoPlayer listener) {
        if (listener == player && prepared && playingSince >= 0) {
            hold();
        }
    }

    public void resume(StandardGSYVideoPlayer listener) {
        if (listener == player && prepared && playingSince < 0 && (duration < 0 || position < duration)) {
            play();
        }
    }

    public void release() {
        mainHandler.removeCallbacks(completion);
        player = null;
        prepared = false;
        duration = -1;
        position = 0;
        playingSince = -1;
    }

    private void play() {
        playingSince = SystemClock.uptimeMillis();
        if (duration >= 0) {
            mainHandler.postDelayed(completion, duration - position);
        }
    }

    private void hold() {
        if (playingSince >= 0) {
            position += SystemClock.uptimeMillis() - playingSince;
            playingSince = -1;
        }
        mainHandler.removeCallbacks(completion);
    }
}
