// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.zego;

import java.util.HashMap;
import java.util.Map;

/**
 * Publish and play settings of the Zego engine: what is published (audio, video), camera, mic,
 * resolution, frame rate, bitrate, view modes and which played streams carry audio or video.
 */
public class ZGConfigHelper {
    private static ZGConfigHelper instance;

    private HashMap<String, Boolean> publishAV = new HashMap<>();
    private final Map<String, Boolean> playAudio = new HashMap<>();
    private final Map<String, Boolean> playVideo = new HashMap<>();
    private final Map<String, Integer> playViewModes = new HashMap<>();
    private boolean camera = true;
    private boolean mic = true;
    private boolean frontCam = true;
    private int previewViewMode;
    private int width;
    private int height;
    private int fps;
    private int bitrate;

    public static synchronized ZGConfigHelper sharedInstance() {
        if (instance == null) {
            instance = new ZGConfigHelper();
        }
        return instance;
    }

    public void setPublishAV(HashMap<String, Boolean> publishAV) {
        this.publishAV = publishAV;
    }

    public HashMap<String, Boolean> getPublishAV() {
        return publishAV;
    }

    /** Switches the camera and tells the published state. */
    public void enableCamera(boolean enable) {
        camera = enable;
        publishAV.put("video", enable);
    }

    public void enableCameraNotUpdate(boolean enable) {
        camera = enable;
    }

    public void enableMic(boolean enable) {
        mic = enable;
        publishAV.put("audio", enable);
    }

    public void enableMicNotUpdate(boolean enable) {
        mic = enable;
    }

    public void setFrontCam(boolean front) {
        frontCam = front;
    }

    public void activateAudioPlayStream(String streamId, boolean active) {
        playAudio.put(streamId, active);
    }

    public void activateVideoPlayStream(String streamId, boolean active) {
        playVideo.put(streamId, active);
    }

    public void setPlayViewMode(int mode, String streamId) {
        playViewModes.put(streamId, mode);
    }

    public void setPreviewViewMode(int mode) {
        previewViewMode = mode;
    }

    public void setPublishResolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setPublishVideoFps(int fps) {
        this.fps = fps;
    }

    public void setVideoBitrate(int bitrate) {
        this.bitrate = bitrate;
    }
}
