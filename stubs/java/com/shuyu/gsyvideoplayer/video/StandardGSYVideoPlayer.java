// Stand-in for GSYVideoPlayer's standard player view (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer):
// GSYVideoPlayer is served by no registry here. The view inflates the layout a subclass names (getLayoutId)
// and takes its title and back views from the ids "title" and "back" there (plain views are added when the
// layout has none). It shows no picture and has no controls or gestures; GSYVideoManager plays the video
// and this view passes its reports on to the VideoAllCallBack.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    private TextView titleTextView;
    private ImageView backButton;
    private VideoAllCallBack videoAllCallBack;
    private String url;
    private String title;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        if (getLayoutId() != 0) {
            inflate(context, getLayoutId(), this);
        }
        titleTextView = (TextView) findOrAdd("title", new TextView(context));
        backButton = (ImageView) findOrAdd("back", new ImageView(context));
    }

    /** The layout's view with this id name, or the given view added when the layout has none. */
    private View findOrAdd(String idName, View fallback) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View view = id != 0 ? findViewById(id) : null;
        if (view == null) {
            view = fallback;
            addView(view);
        }
        return view;
    }

    public int getLayoutId() {
        return 0;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        titleTextView.setText(title);
        return true;
    }

    /** Turning the picture with the device: there is no orientation sensor here. */
    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    /** Seek, volume and brightness gestures: this view handles no touches. */
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public void startPlayLogic() {
        if (videoAllCallBack != null) {
            videoAllCallBack.onStartPrepared(url, title, this);
        }
        getGSYVideoManager().prepare(this, url);
    }

    public void onVideoPause() {
        getGSYVideoManager().pause(this);
    }

    public void onVideoResume() {
        getGSYVideoManager().resume(this);
    }

    public void onPrepared() {
        if (videoAllCallBack != null) {
            videoAllCallBack.onPrepared(url, title, this);
        }
    }

    public void onAutoCompletion() {
        if (videoAllCallBack != null) {
            videoAllCallBack.onAutoComplete(url, title, this);
        }
    }

    public void onError() {
        if (videoAllCallBack != null) {
            videoAllCallBack.onPlayError(url, title, this);
        }
    }
}
