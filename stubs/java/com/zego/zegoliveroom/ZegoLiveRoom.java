// Stand-in for the Zego LiveRoom SDK's room engine (com.zego.zegoliveroom.ZegoLiveRoom): the SDK is native
// Android code that can't run on a JVM host. It keeps the preview settings; nothing is captured or shown.
package com.zego.zegoliveroom;

public class ZegoLiveRoom {
    public boolean previewMirror;
    public int previewViewMode;

    public boolean enablePreviewMirror(boolean enable) {
        previewMirror = enable;
        return true;
    }

    public boolean setPreviewViewMode(int mode) {
        previewViewMode = mode;
        return true;
    }
}
