package app.audio;

import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public final class AudioRecorder {
    public static MediaRecorder mediaRecorder;
    public static final AudioRecorder INSTANCE;
    public static File outputFile;

    /**
     * Each call builds a new recorder and a new temp file in the default temp directory. Source,
     * format and encoder are set before setOutputFile and prepare(), the order MediaRecorder
     * requires.
     */
    public final void start() {
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
        try {
            outputFile = File.createTempFile("record_", ".amr");
            mediaRecorder.setOutputFile(outputFile.getAbsolutePath());
            mediaRecorder.prepare();
        } catch (IOException e) {
            Log.e("SoundRecorder", "prepare() failed" + e.getMessage());
        }
        mediaRecorder.start();
    }

    static {
        INSTANCE = new AudioRecorder();
    }
}
