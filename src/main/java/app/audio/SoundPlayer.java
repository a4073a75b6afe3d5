/*
 * Plays one audio file at a time through a static MediaPlayer. play is ignored while isPlaying is
 * true. Otherwise it prepares the file synchronously and starts it, and CompletionListener clears
 * the flag and calls the finish listener when playback ends. All state is static, so at most one
 * sound plays per process.
 */
package app.audio;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

import app.text.SignedText;

public final class SoundPlayer {
    public static final SoundPlayer INSTANCE = new SoundPlayer();
    public static MediaPlayer player;
    public static SoundPlayer.OnFinishListener onFinishListener;
    public static boolean isPlaying;

    public final void play(String fileName, SoundPlayer.OnFinishListener finish) {
        // A call made during playback is dropped, and its finish listener is not stored.
        if (!isPlaying) {
            isPlaying = true;
            player = new MediaPlayer();
            onFinishListener = finish;

            try {
                player.setDataSource(fileName);
                // prepare blocks the calling thread until the file is ready to play.
                player.prepare();
                player.setOnCompletionListener(CompletionListener.INSTANCE);
                player.start();
            } catch (IOException e) {
                Log.e("SoundPlayer", SignedText.of("prepare() failed").append(e.getMessage()).toString());
                // On a failed load, the player is released and the flag cleared so a later call
                // can play again; the finish listener is not called.
                player.release();
                isPlaying = false;
            }

        }
    }

    private SoundPlayer() {
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
