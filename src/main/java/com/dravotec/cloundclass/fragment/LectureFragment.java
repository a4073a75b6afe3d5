package com.dravotec.cloundclass.fragment;

/** The lecture (document) fragment of the CC class screen. */
public class LectureFragment extends ClassBaseFragment {
    public boolean isDocFullScreenS;
    // the teacher's zoom of the videos and the view it applies to ("big")
    public String videoZoom;
    public String videoZoomTarget;

    /** Leaves document full screen: the video row shows again. */
    public void restoreNormal() {
        isDocFullScreenS = false;
        restoreClick();
    }

    public void setVideoScale(String zoom, String target) {
        videoZoom = zoom;
        videoZoomTarget = target;
        notifyLayoutManagerRefresh();
    }
}
