/*
 * Measures microphone loudness. The constructor picks a buffer size from the first sample rate
 * that the device reports as supported. startAcquisitionDB opens a 44100 Hz mono 16-bit
 * AudioRecord and starts a thread that reads a buffer about every 100 ms, turns its mean square
 * into decibels and passes the value to the listener. getVoiceRun pauses and resumes reading,
 * while running keeps the thread alive. destoryAudioRecord clears both flags and frees the
 * recorder.
 */
package com.bokecc.sskt.base.util;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

/**
 * 获取麦克风分贝值的类
 */
public class AcquisitionDB {

    public static final String TAG = "AudioRecord";

    // 设置音频采样率，44100是目前的标准，但是某些设备仍然支持22050，16000，11025
    public static final int SAMPLE_RATE = 44100;

    /**
     * Static, so every construction rewrites it for all instances. If no rate yields a positive
     * size, the last value returned is kept.
     */
    public static int BUFFER_SIZE = 0;

    public OnGetVoiceVolumeListener onGetVoiceVolumeListener;

    public AudioRecord audioRecord;
    /**
     * Inner-loop switch: while false, the thread stays alive but reads nothing.
     */
    public boolean getVoiceRun;
    /**
     * Outer-loop switch: once false, the reading thread exits.
     */
    public boolean running = true;
    public Object waitLock;

    public interface OnGetVoiceVolumeListener {
        void OnGetVoiceVolume(double vieceVolume);
    }

    public AcquisitionDB() {
        waitLock = new Object();
        initBufferSize();
    }

    //取出最小但音频采样率,AudioRecord支持的采样率有 44100、22050、11025、8000、16000
    private void initBufferSize() {
        int[] sampleRates = {44100, 22050, 11025, 16000, 8000};
        for (int sampleRate : sampleRates) {
            BUFFER_SIZE = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT);
            if (BUFFER_SIZE > 0) {
                break;
            }
        }
    }

    /**
     * running is set back to true by a later startAcquisitionDB, which then starts a new
     * reading thread.
     */
    public void destoryAudioRecord() {
        getVoiceRun = false;
        running = false;
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }

    //启动获取声音分贝值
    public void startAcquisitionDB() {
        // Three cases: already reading, so it only logs and returns; recorder present and thread
        // alive, so it just resumes reading; otherwise it builds the recorder if needed and starts
        // a new reading thread.
        if (getVoiceRun) {
            Log.e(TAG, "还在录着呢");
            return;
        }
        if (audioRecord != null && running) {
            getVoiceRun = true;
            return;
        }
        if (audioRecord == null) {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                    SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_DEFAULT,
                    AudioFormat.ENCODING_PCM_16BIT,
                    BUFFER_SIZE);
            // On failure the recorder is released and nulled, so no thread starts and the next
            // call tries with a new recorder.
            try {
                audioRecord.startRecording();
            } catch (Exception e) {
                Log.e(TAG, "startAcquisitionDB: ", e);
                audioRecord.release();
                audioRecord = null;
                return;
            }
        }
        getVoiceRun = true;
        running = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                short[] buffer = new short[BUFFER_SIZE];
                // While getVoiceRun is false, this loop keeps cycling until running is cleared.
                while (running) {
                    AudioRecord record;
                    // Copies the field to a local so that a concurrent destoryAudioRecord nulling
                    // it cannot break the current read.
                    while (getVoiceRun && (record = audioRecord) != null) {
                        int read = record.read(buffer, 0, BUFFER_SIZE);
                        long v = 0;
                        // 将 buffer 内容取出，进行平方和运算
                        for (int i = 0; i < buffer.length; i++) {
                            // Each square is at most 32768² = 2^30, which fits in an int; the sum
                            // is kept in a long.
                            v += buffer[i] * buffer[i];
                        }
                        double dbValue = 0;
                        if (read > 0) {
                            // This is the mean square in dB. For example, every sample at 100
                            // gives 10000, so 40 dB. When read is 0 or an error the value stays 0.
                            dbValue = 10 * Math.log10(v / (double) read);
                        }
                        if (onGetVoiceVolumeListener != null) {
                            onGetVoiceVolumeListener.OnGetVoiceVolume(dbValue);
                        }
                        synchronized (waitLock) {
                            try {
                                // Nothing in this class notifies waitLock, so each wait times out,
                                // giving roughly ten readings per second.
                                waitLock.wait(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * false pauses reading without releasing the recorder; true resumes only while the reading
     * thread is still running.
     */
    public void setGetVoiceRun(boolean getVoiceRun) {
        this.getVoiceRun = getVoiceRun;
    }

    public void setOnGetVoiceVolumeListener(OnGetVoiceVolumeListener onGetVoiceVolumeListener) {
        this.onGetVoiceVolumeListener = onGetVoiceVolumeListener;
    }
}
