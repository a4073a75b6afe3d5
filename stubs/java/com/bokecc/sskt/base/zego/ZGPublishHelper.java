// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.zego;

import android.view.View;

import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;

import java.util.HashMap;

/**
 * Previews the camera and publishes the local Zego stream in the engine's room: a started publish is
 * reported (state 0, on the main looper) and nothing is captured or sent.
 */
public class ZGPublishHelper {
    private static ZGPublishHelper instance;

    private IZegoLivePublisherCallback publisherCallback;
    private View previewView;
    private String publishingStreamId;
    private int rotation;

    public static synchronized ZGPublishHelper sharedInstance() {
        if (instance == null) {
            instance = new ZGPublishHelper();
        }
        return instance;
    }

    public void setPublisherCallback(IZegoLivePublisherCallback callback) {
        publisherCallback = callback;
    }

    public void startPreview(View view) {
        previewView = view;
    }

    public void stopPreviewView() {
        previewView = null;
    }

    public boolean setPreviewRotation(int rotation) {
        this.rotation = rotation;
        return true;
    }

    public void setAppOrientation(int rotation, int channel) {
        this.rotation = rotation;
    }

    public void setAppOrientation(boolean landscape, int channel) {
        this.rotation = landscape ? 1 : 0;
    }

    public boolean startPublishing(final String streamId, String title, int flag, String extraInfo) {
        if (publishingStreamId != null) {
            return false;
        }
        publishingStreamId = streamId;
        ZGBaseHelper.sharedInstance().getZegoLiveRoom().startPublishing(streamId, title, flag);
        ZGBaseHelper.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (publisherCallback != null && streamId.equals(publishingStreamId)) {
                    publisherCallback.onPublishStateUpdate(0, streamId, new HashMap<String, Object>());
                }
            }
        });
        return true;
    }

    public void stopPublishing() {
        publishingStreamId = null;
        ZGBaseHelper.sharedInstance().getZegoLiveRoom().stopPublishing();
    }
}
