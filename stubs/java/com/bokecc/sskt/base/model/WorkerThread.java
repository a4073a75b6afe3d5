// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.model;

import android.content.Context;
import android.view.SurfaceView;

import java.util.concurrent.CopyOnWriteArrayList;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * Owns the Agora engine of the room: creates it on start, joins and leaves the channel, previews
 * the camera and hands the engine events to every registered {@link AGEventHandler}.
 */
public class WorkerThread extends Thread {
    private final Context context;
    private final String appId;
    private final EngineConfig engineConfig = new EngineConfig();
    private final EventHandler eventHandler = new EventHandler();
    private RtcEngine rtcEngine;
    private boolean ready;

    public WorkerThread(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public void run() {
        RtcEngine engine = RtcEngine.create(context, appId, eventHandler);
        synchronized (this) {
            rtcEngine = engine;
            ready = true;
            notifyAll();
        }
    }

    public synchronized void waitForReady() {
        while (!ready) {
            try {
                wait(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public synchronized RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    public EventHandler eventHandler() {
        return eventHandler;
    }

    public EngineConfig getEngineConfig() {
        return engineConfig;
    }

    public void configEngine(int reconnect, VideoEncoderConfiguration.VideoDimensions dimensions) {
        getRtcEngine().setVideoEncoderConfiguration(new VideoEncoderConfiguration(dimensions,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE));
    }

    public void joinChannel(String channel, String uid, String token) {
        engineConfig.mChannel = channel;
        engineConfig.mUid = Integer.parseInt(uid);
        getRtcEngine().joinChannel(token, channel, "", engineConfig.mUid);
    }

    public void leaveChannel(String channel) {
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
        }
        engineConfig.mChannel = null;
    }

    public void preview(boolean start, SurfaceView view, int uid) {
        if (start) {
            getRtcEngine().setupLocalVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid));
            getRtcEngine().startPreview();
        } else {
            getRtcEngine().stopPreview();
        }
    }

    public void stopPreview() {
        getRtcEngine().stopPreview();
    }

    /** Leaves the channel; the thread has already ended once the engine was made. */
    public void exit() {
        leaveChannel(engineConfig.mChannel);
    }

    public static class EngineConfig {
        public String mChannel;
        public int mUid;
    }

    /** Hands each engine event to the registered handlers. */
    public static class EventHandler extends IRtcEngineEventHandler {
        private final CopyOnWriteArrayList<AGEventHandler> handlers = new CopyOnWriteArrayList<>();

        public void addEventHandler(AGEventHandler handler) {
            if (!handlers.contains(handler)) handlers.add(handler);
        }

        public void removeEventHandler(AGEventHandler handler) {
            handlers.remove(handler);
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            for (AGEventHandler h : handlers) h.onJoinChannelSuccess(channel, uid, elapsed);
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            for (AGEventHandler h : handlers) h.OnLeaveChannel();
        }

        @Override
        public void onError(int error) {
            for (AGEventHandler h : handlers) h.onError(error);
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            for (AGEventHandler h : handlers) h.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }

        @Override
        public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
            for (AGEventHandler h : handlers) h.onFirstRemoteVideoFrame(uid, width, height, elapsed);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            for (AGEventHandler h : handlers) h.onUserOffline(uid, reason);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            for (AGEventHandler h : handlers) h.onUserJoined(uid, elapsed);
        }

        @Override
        public void onLastmileQuality(int quality) {
            for (AGEventHandler h : handlers) h.onLastmileQuality(quality);
        }

        @Override
        public void onLastmileProbeResult(LastmileProbeResult result) {
            for (AGEventHandler h : handlers) h.onLastmileProbeResult(result);
        }

        @Override
        public void onRemoteVideoStats(RemoteVideoStats stats) {
            for (AGEventHandler h : handlers) h.onRemoteVideoStats(stats);
        }

        @Override
        public void onRemoteAudioStats(RemoteAudioStats stats) {
            for (AGEventHandler h : handlers) h.onRemoteAudioStats(stats);
        }

        @Override
        public void onLocalVideoStats(LocalVideoStats stats) {
            for (AGEventHandler h : handlers) h.onLocalVideoStats(stats);
        }

        @Override
        public void onFirstRemoteAudioFrame(int uid, int elapsed) {
            for (AGEventHandler h : handlers) h.onFirstRemoteAudioFrame(uid, elapsed);
        }
    }
}
