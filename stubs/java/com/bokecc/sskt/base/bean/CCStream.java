// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.bean;

import android.view.SurfaceView;

import com.bokecc.sskt.base.renderer.CCSurfaceRenderer;

/**
 * One audio/video stream of the room, local or remote. Attaching hands it the view that shows it;
 * enabling and disabling audio or video switches what it carries.
 */
public class CCStream {
    public String streamId;
    public String userid;
    public int streamType;
    public String subRenderId = "0";
    public int userInfo;
    public int template;
    public boolean screenStream;
    public boolean hasAudio;
    public boolean hasVideo;
    public boolean hasImprove;
    public boolean remoteIsLocal;
    public SurfaceView surfaceView;
    public CCSurfaceRenderer renderer;

    public void attach(CCSurfaceRenderer renderer) {
        this.renderer = renderer;
    }

    public void detach() {
        this.renderer = null;
    }

    public void detach(CCSurfaceRenderer renderer) {
        if (this.renderer == renderer) {
            this.renderer = null;
        }
    }

    public void enableAudio() {
        hasAudio = true;
    }

    public void disableAudio() {
        hasAudio = false;
    }

    public void enableVideo() {
        hasVideo = true;
    }

    public void disableVideo() {
        hasVideo = false;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getStreamType() {
        return streamType;
    }

    public String getSubRenderId() {
        return subRenderId;
    }

    public int getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(int userInfo) {
        this.userInfo = userInfo;
    }

    public int getTemplate() {
        return template;
    }

    public boolean isScreenStream() {
        return screenStream;
    }

    public void setScreenStream(boolean screenStream) {
        this.screenStream = screenStream;
    }

    public void setHasAudio(boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setHasImprove(boolean hasImprove) {
        this.hasImprove = hasImprove;
    }

    public void setRemoteIsLocal(boolean remoteIsLocal) {
        this.remoteIsLocal = remoteIsLocal;
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }
}
