// Stand-in for the Agora RTC SDK's video canvas (io.agora.rtc.video.VideoCanvas): the view a stream would
// be drawn in. The stand-in engine draws nothing into it.
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;
    public static final int RENDER_MODE_FIT = 2;

    public View view;

    public VideoCanvas(View view) {
        this.view = view;
    }

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
    }
}
