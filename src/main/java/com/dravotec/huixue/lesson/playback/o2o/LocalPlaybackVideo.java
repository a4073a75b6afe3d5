/*
 * A GSY standard video player that uses its own local playback layout and lets callers show or
 * hide that layout's top bar.
 */
package com.dravotec.huixue.lesson.playback.o2o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import app.course.LayoutRes2;
import app.course.ViewIds;

public class LocalPlaybackVideo extends StandardGSYVideoPlayer {
    public LocalPlaybackVideo(Context context) {
        super(context);
    }

    public LocalPlaybackVideo(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public LocalPlaybackVideo(Context context, Boolean bool) {
        super(context, bool);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.local_playback_video;
    }

    /**
     * True makes the top layout visible; false sets it to GONE so it takes no space.
     */
    public void setTopLayoutVisible(boolean z) {
        ((RelativeLayout) findViewById(ViewIds.layout_top)).setVisibility(z ? 0 : 8);
    }
}
