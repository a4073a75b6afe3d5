/*
 * Shared completion callback for SoundPlayer. When playback ends, it clears the static playing
 * flag and then notifies the stored finish listener, if one is set.
 */
package app.audio;

import android.media.MediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public static final CompletionListener INSTANCE = new CompletionListener();

    @Override
    public final void onCompletion(MediaPlayer it) {
        // The flag is cleared before notifying, so a listener can start another sound from
        // onFinish; play ignores calls while the flag is true.
        SoundPlayer.isPlaying = false;
        SoundPlayer.OnFinishListener listener = SoundPlayer.onFinishListener;
        if (listener != null) {
            listener.onFinish();
        }
    }

    private CompletionListener() {
    }
}
