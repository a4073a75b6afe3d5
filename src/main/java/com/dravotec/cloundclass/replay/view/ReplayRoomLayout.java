/*
 * Builds the replay room screen: it inflates the room layout, hosts the replay video inside a
 * FloatingWindow and can swap the video with the document view in the large area. bindPlayer
 * registers the view as the PlayerCallback of the ReplayManager singleton, so duration, buffer,
 * end and error events flow in and are posted to the UI thread before they touch views. A
 * one-second Timer polls the player's position into the seek bar, and the seek bar's value
 * (seekProgress) is the starting point for horizontal seek gestures. Raw touches are classified
 * into seek, volume or brightness drags, which show pass-through overlay dialogs while moving and
 * apply the seek on release. Playback errors are retried automatically up to three times before an
 * error overlay offers a manual retry.
 */
package com.dravotec.cloundclass.replay.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bokecc.livemodule.replay.doc.ReplayDocComponent;
import com.bokecc.livemodule.replay.video.ReplayVideoView;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;

import app.ids.ColorRes2;
import app.ids.DrawableRes2;
import app.ids.LayoutRes2;
import app.ids.ResourceIds;
import app.ids.StringIds;
import app.ids.StyleRes2;
import app.audio.PreferenceHelper;
import app.replay.ui.adapter.SpeedAdapter;
import app.replay.ui.popup.FloatingWindow;
import app.replay.ui.toast.CommonUtils;
import app.replay.ui.toast.ToastRunnable;
import app.player.replay.core.PlayerCallback;
import app.player.replay.core.ReplayManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ReplayRoomLayout extends RelativeLayout implements PlayerCallback {
    public Context context;
    public TextView titleView;
    public RelativeLayout titleLayout;
    public View errorView;
    public View loadingView;
    public TextView speedView;
    public ImageView backButton;
    public ImageView videoToggle;
    public ImageView playStateView;
    public TextView currentTimeView;
    public TextView allTimeView;
    public FloatingWindow videoWindow;
    public FrameLayout largeLayout;
    /**
     * True while the document view fills largeLayout and the video sits in the floating window;
     * the swap listener flips it after each exchange, so it always names the layout the document
     * ended up in.
     */
    public boolean docInLargeLayout = true;
    public SeekBar progressBar;
    public LinearLayout bottomLayout;
    public TextView speedChoiceView;
    public View speedGuideView;
    public ReplayVideoView videoView;
    public ReplayDocComponent docView;
    /**
     * This field-initialized timer does not tick on its own; startProgressTimer cancels whatever
     * timer is present and schedules a fresh one.
     */
    public Timer progressTimer = new Timer();
    public TimerTask progressTimerTask;
    /**
     * Counts automatic retries made by onPlayError; three are allowed, then the error overlay is
     * shown. resetRetryCount sets it back to 0.
     */
    public int retryCount = 0;
    /**
     * Position of the last chosen speed; the speed confirmation text is made visible only when a
     * new choice differs from it. Starts at 0, the first list entry.
     */
    public int lastSpeedIndex = 0;
    /**
     * Cleared by onPlaybackEnd and set again by showControls; while false, the tap listener does
     * not toggle the bars.
     */
    public boolean controlsEnabled = true;
    public float touchStartX;
    public float touchStartY;
    public AudioManager audioManager;
    /**
     * Divides the horizontal seek distance in onGestureScroll. Once onDurationChanged sets it to
     * maxDuration / 1200000, a swipe across the full screen width moves 1,200,000 ms whatever the
     * video length.
     */
    public float seekRatio = 1.0F;// 小于0为非法值
    public boolean seekGesture = false;
    /**
     * Seek bar position captured when a horizontal drag is recognized; every seek target in that
     * drag is computed relative to it.
     */
    public int startProgress;
    public int trackingStartProgress;
    /**
     * Target position in ms for the current seek drag, clamped to 0..maxDuration before it is sent
     * in onGestureEnd.
     */
    public int seekTargetProgress;
    public boolean seekLocked;
    public Dialog speedDialog;
    public List<String> speedOptions;
    public SpeedAdapter speedAdapter;
    /**
     * Minimum distance, 50dp converted to pixels, that a drag's start must keep from the right
     * edge (for seek) or the bottom edge (for volume and brightness).
     */
    public int swipeThreshold;
    /**
     * Pixel distance that the horizontal or vertical movement must exceed before a drag is
     * classified as any gesture.
     */
    public int gestureThreshold = 80;
    public boolean volumeGesture = false;//音量手势
    public boolean brightnessGesture = false;//亮度手势
    /**
     * Filled from the activity window in adjustBrightness; the -1 default is only seen before the
     * first brightness drag.
     */
    public float screenBrightness = -1;//屏幕亮度
    public ProgressBar volumeProgressBar;
    public ProgressBar brightnessProgressBar;
    public ProgressBar durationProgressBar;
    public Dialog volumeDialog;
    public Dialog brightnessDialog;
    public Dialog progressDialog;
    public ImageView durationTipImage;
    public TextView dialogCurrentTimeView;
    public TextView durationView;
    public Drawable volumeProgressDrawable;
    public Drawable brightnessProgressDrawable;
    public Drawable durationProgressDrawable;
    /**
     * The -11 default marks a color as unset; showProgressDialog applies these colors to its text
     * views only when they differ from it.
     */
    public int currentTextColor = -11;
    public int durationTextColor = -11;
    /**
     * Zero until the runnable posted in initGestureParams runs; the gesture formulas divide by
     * these values.
     */
    public int screenWidth, screenHeight;
    /**
     * Video duration rounded to whole seconds, in ms; also the seek bar maximum and the upper
     * clamp for seek gestures.
     */
    public int maxDuration;
    /**
     * Mirrors the seek bar progress on every change, whether from the user or from the progress
     * timer.
     */
    public int seekProgress;
    /**
     * 按下后是否尚未判定亮度手势
     */
    public boolean gestureStarted = false;
    /**
     * Music stream volume read when a volume drag is chosen; each move sets an absolute volume
     * from this base plus the whole drag offset, so rounding errors do not add up across moves.
     */
    public int initialVolume;
    /**
     * Notified when the back button is tapped; null means the tap does nothing.
     */
    public ReplayRoomStatusListener statusListener;

    /**
     * Views are built before bindPlayer, so player callbacks that arrive after registration find
     * every view field set.
     */
    public ReplayRoomLayout(Context context) {
        super(context);
        this.context = context;
        initViews();
        bindPlayer();
        initGestureParams();
    }

    public ReplayRoomLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        bindPlayer();
        initGestureParams();
    }

    /**
     * Clears the automatic retry budget used by onPlayError so later errors get three fresh
     * retries.
     */
    @Override
    public void resetRetryCount() {
        retryCount = 0;
    }

    /**
     * Restarts playback after an error or after the end: the error overlay is hidden, the floating
     * window is reopened if the toggle is activated, the play state is flipped, and the replay SDK
     * is asked to resume from the seek bar position.
     */
    public void retryPlayback(boolean restartFromBeginning) {
        if (videoView != null) {
            videoView.f();
        }

        // Hide error overlay
        hideErrorView();

        // Reopen floating window if user had it open
        if (videoToggle.isActivated()) {
            // Same call as showVideoWindow but without its hasVideo and isShowing checks.
            videoWindow.popupWindow.showAtLocation(this, 0, videoWindow.marginLeft, videoWindow.maxY);
        }

        // Toggle play state
        togglePlayState();

        // Seek to previous position
        if (ReplayManager.instance != null) {
            // The seek bar progress in ms is the resume point; after onPlaybackEnd it has been
            // reset to 0.
            long savedPosition = progressBar.getProgress();
            DWLiveReplay player = DWLiveReplay.getInstance();
            if (player != null) {
                // restartFromBeginning is true from the replay button shown at playback end and
                // false from error retries.
                player.retryReplay(savedPosition, restartFromBeginning);
            }
        }
    }

    public final void initViews() {
        LayoutInflater.from(context).inflate(LayoutRes2.cc_replay_room_layout,this, true);
        titleView = (TextView) findViewById(ResourceIds.title_view);
        titleLayout = (RelativeLayout) findViewById(ResourceIds.title_layout);
        errorView = (View) findViewById(ResourceIds.error_view);
        docView = (ReplayDocComponent) findViewById(ResourceIds.doc_view);
        loadingView = (View) findViewById(ResourceIds.loading);
        largeLayout = (FrameLayout) findViewById(ResourceIds.large_layout);
        videoToggle = (ImageView) findViewById(ResourceIds.video_toggle);
        // Activated means the user wants the floating video shown; retryPlayback and showControls
        // reopen the window based on this state.
        videoToggle.setActivated(true);
        bottomLayout = (LinearLayout) findViewById(ResourceIds.bottom_layout);
        backButton = (ImageView) findViewById(ResourceIds.ic_back);
        speedView = (TextView) findViewById(ResourceIds.speedTv);
        playStateView = (ImageView) findViewById(ResourceIds.play_state);
        currentTimeView = (TextView) findViewById(ResourceIds.now_time);
        allTimeView = (TextView) findViewById(ResourceIds.all_time);
        progressBar = (SeekBar) findViewById(ResourceIds.progress_bar);
        speedChoiceView = (TextView) findViewById(ResourceIds.speedChoiceTv);
        speedGuideView = (View) findViewById(ResourceIds.speedGuideView);

        // Selected means playing; togglePlayState and the progress timer keep this state in step
        // with the player.
        playStateView.setSelected(true);
        videoWindow = new FloatingWindow(getContext());
        // The room name is shown only when the replay SDK already has room info; otherwise the
        // title keeps its layout text.
        if (DWLiveReplay.getInstance().getRoomInfo() != null) {
            titleView.setText(DWLiveReplay.getInstance().getRoomInfo().getName());
        }
        videoView = new ReplayVideoView(getContext());
        videoView.setBackgroundColor(ContextCompat.getColor(context, ColorRes2.c12));
        videoView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        // The video view's listener is bound to onPlayError, so whatever it reports goes through
        // the same retry counting as player errors.
        videoView.setOnProgressListener(this::onPlayError);
        videoWindow.addView(videoView);
        // Swaps the video and the document between largeLayout and the floating window; it acts
        // only while the window is showing.
        videoWindow.listener = () -> {
            if (videoWindow.isShowing()) {
                // Both containers are emptied first because a view can have only one parent, and
                // adding a view that is still attached elsewhere throws.
                largeLayout.removeAllViews();
                if (videoWindow.layout != null) {
                    videoWindow.layout.removeAllViews();
                }
                if (!docInLargeLayout) {
                    videoWindow.addView(docView);
                    largeLayout.addView(videoView);
                } else {
                    videoWindow.addView(videoView);
                    // The document is forced to fill its parent so it covers the large area
                    // whatever size it had inside the floating window.
                    ViewGroup.LayoutParams layoutParams = docView.getLayoutParams();
                    layoutParams.width = LayoutParams.MATCH_PARENT;
                    layoutParams.height = LayoutParams.MATCH_PARENT;
                    docView.setLayoutParams(layoutParams);
                    largeLayout.addView(docView);
                }
                // Flipped only after a swap, so the flag stays accurate when the listener fires
                // while the window is hidden.
                docInLargeLayout = !docInLargeLayout;
            }
        };

        // 点击切换控制栏的显示
        setOnClickListener(toggleControlsListener);
        playStateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePlayState();
            }
        });
        speedView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // 先初始化弹出框
                if (speedDialog == null) {
                    initSpeedDialog();
                }
                // Below KitKat the dialog goes full screen; newer versions use translucent status
                // and navigation bars instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    speedDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                } else {
                    speedDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    speedDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                }
                speedDialog.show();
                // The control bars slide away while the speed list is open.
                hideControlsAnimated();
            }
        });
        videoToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoWindow.isShowing()) {
                    hideVideoWindow();
                    String hint = context.getString(StringIds.hide_video);
                    // Toasts must be shown on the main looper, so from any other thread the toast
                    // is posted there through a Handler.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        CommonUtils.showToast(context, hint, 17, 0);
                    } else {
                        new Handler(Looper.getMainLooper()).post(new ToastRunnable(context, hint, 17, 0));
                    }
                } else {
                    showVideoWindow();
                }
                // The toggle follows the real window state, so if showVideoWindow declined because
                // there is no video, the toggle ends up inactive.
                videoToggle.setActivated(videoWindow.isShowing());
            }
        });
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (statusListener != null) {
                    statusListener.onExitLive();
                }
            }
        });

        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // seekProgress is kept current for seek gestures, and the time label follows both
                // user drags and timer updates.
                seekProgress = seekBar.getProgress();
                currentTimeView.setText(CommonUtils.formatDuration(seekBar.getProgress()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                trackingStartProgress = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The player is sought only when the finger lifts; during the drag only the time
                // label changes.
                seekTo(seekBar.getProgress());
            }
        });
    }

    public final void bindPlayer() {
        // Without a ReplayManager instance nothing registers, and no player callbacks reach this
        // view.
        if (ReplayManager.instance == null) return;
        ReplayManager.instance.callback = this;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending auto-hide messages are dropped so no hide animation runs on a view that has left
        // the window.
        hideControlsHandler.removeCallbacksAndMessages(null);
    }


    /**
     * Tap handler that slides the bars out when they are shown and in when they are hidden, unless
     * controlsEnabled is false.
     */
    public OnClickListener toggleControlsListener=new OnClickListener() {
        @Override
        public void onClick(View view) {

            if (!controlsEnabled) {
                return;
            }
            if (titleLayout.isShown()) {
                hideControlsAnimated();
            } else {
                showControlsAnimated();
            }
        }
    };
    /**
     * Message 100 triggers the auto-hide; onTouchEvent and initGestureParams schedule it with 3 s
     * or 5 s delays, and removeMessages(100) cancels it. Created without a looper, it runs on the
     * thread that constructed the view.
     */
    public Handler hideControlsHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    hideControlsAnimated();
                    break;
            }
        }
    };

    /**
     * Message 100 hides the speed confirmation text; the speed list schedules it 2 s after each
     * choice.
     */
    public Handler hideSpeedHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    speedChoiceView.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        float standardY = motionEvent.getY();
        // 上下view的区域
        if (titleLayout.isShown() && (standardY < titleLayout.getHeight() || standardY > screenHeight - bottomLayout.getHeight())) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                hideControlsHandler.removeMessages(100);
            } else if (MotionEvent.ACTION_UP == motionEvent.getAction() || MotionEvent.ACTION_CANCEL == motionEvent.getAction()) {
                // Lifting a finger on a bar restarts a 3 s auto-hide.
                hideControlsHandler.sendEmptyMessageDelayed(100, 3000);
            }
            // Touches on the bars are consumed here, so no gesture can start from them.
            return true;
        }
        // 手势操作逻辑
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            onGestureStart(x, y);

            if (titleLayout.isShown()) {// 隐藏控制条
                hideControlsAnimated();
            } else {
                hideControlsHandler.removeMessages(100);
                showControlsAnimated();
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            float deltaX = x - touchStartX;
            float deltaY = y - touchStartY;
            float absX = Math.abs(deltaX);
            float absY = Math.abs(deltaY);
            // 若没有触发手势，判断手势类型
            if (!seekGesture && !volumeGesture && !brightnessGesture) {
                // Absolute deltas are passed, and classification is repeated on every move until
                // one gesture flag is set.
                checkGestureType(absX, absY);
            }
            // Deltas are measured from the down point; only the brightness branch moves
            // touchStartY, making its deltas incremental.
            onGestureScroll(deltaX, deltaY, y);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (titleLayout.isShown()) {
                // After a touch elsewhere, visible bars hide after 5 s.
                hideControlsHandler.sendEmptyMessageDelayed(100, 5000);
            }
            onGestureEnd();
        }
        // Returning true for every action keeps the move and up events of the same touch arriving
        // here.
        return true;
    }

    /**
     * 设置seek比例
     */
    public void setSeekRatio(float ratio) {
        // Negative ratios are ignored and the previous ratio stays in use.
        if (ratio < 0) {
            return;
        }
        this.seekRatio = ratio;
    }

    /**
     * seek前的上下文显示
     */
    public void showProgressDialog(float deltaX, String seekTime, int seekProgress, String duration, int durationProgress) {
        // Built lazily once per gesture; dismissProgressDialog nulls it, so the next drag rebuilds
        // it with the current size and position.
        if (progressDialog == null) {
            View localView = LayoutInflater.from(context).inflate(LayoutRes2.layout_video_progress_dialog,null);

            if (localView.findViewById(ResourceIds.duration_progressbar) instanceof ProgressBar) {
                durationProgressBar = (ProgressBar) localView.findViewById(ResourceIds.duration_progressbar);
                if (durationProgressDrawable != null) {
                    durationProgressBar.setProgressDrawable(durationProgressDrawable);
                }
            }

            if (localView.findViewById(ResourceIds.tv_current) instanceof TextView) {
                dialogCurrentTimeView = (TextView) localView.findViewById(ResourceIds.tv_current);

            }

            if (localView.findViewById(ResourceIds.tv_duration) instanceof TextView) {

                durationView = (TextView) localView.findViewById(ResourceIds.tv_duration);

            }

            if (localView.findViewById(ResourceIds.duration_image_tip) instanceof ImageView) {

                durationTipImage = (ImageView) localView.findViewById(ResourceIds.duration_image_tip);

            }

            progressDialog = new Dialog(context, StyleRes2.video_style_dialog_progress);
            progressDialog.setContentView(localView);
            // Not focusable, not touch-modal and not touchable, so touches pass through the
            // overlay and this layout keeps receiving the drag.
            progressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            progressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

            progressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            progressDialog.getWindow().setLayout(getWidth(), getHeight());
            if (durationTextColor != -11 && durationView != null)
                durationView.setTextColor(durationTextColor);
            if (currentTextColor != -11 && dialogCurrentTimeView != null)
                dialogCurrentTimeView.setTextColor(currentTextColor);
            // The window is placed at this layout's screen position with its size, so the overlay
            // covers exactly the video area.
            WindowManager.LayoutParams localLayoutParams = progressDialog.getWindow().getAttributes();
            localLayoutParams.gravity = Gravity.TOP;
            localLayoutParams.width = getWidth();
            localLayoutParams.height = getHeight();
            int[] location = new int[2];
            getLocationOnScreen(location);
            localLayoutParams.x = location[0];
            localLayoutParams.y = location[1];
            progressDialog.getWindow().setAttributes(localLayoutParams);

        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        if (dialogCurrentTimeView != null)
            dialogCurrentTimeView.setText(seekTime);
        if (durationView != null) durationView.setText(" / "+duration);
        // Percentage of the duration, e.g. target 300000 of 600000 ms gives 300000*100/600000 =
        // 50; a zero duration skips the update.
        if (durationProgress > 0 && durationProgressBar != null)
            durationProgressBar.setProgress(seekProgress * 100 / durationProgress);

        // A rightward drag (positive deltaX) gets one icon, a leftward or zero drag the other.
        if (deltaX > 0) {
            if (durationTipImage != null)
                durationTipImage.setBackgroundResource(DrawableRes2.live_icon_kj);

        } else {

            if (durationTipImage != null)
                durationTipImage.setBackgroundResource(DrawableRes2.live_icon_ht);
        }

    }

    /**
     * Shows the volume overlay anchored top-left with the given percentage; like the other
     * overlays it ignores touches.
     */
    public void showVolumeDialog(int volume) {
        if (volumeDialog == null) {
            View localView = LayoutInflater.from(context).inflate(LayoutRes2.layout_video_volume_dialog,null);

            if (localView.findViewById(ResourceIds.volume_progressbar) instanceof ProgressBar) {
                volumeProgressBar = (ProgressBar) localView.findViewById(ResourceIds.volume_progressbar);
                if (volumeProgressDrawable != null && volumeProgressBar != null) {
                    volumeProgressBar.setProgressDrawable(volumeProgressDrawable);
                }
            }
            volumeDialog = new Dialog(context, StyleRes2.video_style_dialog_progress);
            volumeDialog.setContentView(localView);
            volumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            volumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            volumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            volumeDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams localLayoutParams = volumeDialog.getWindow().getAttributes();
            localLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            localLayoutParams.width = getWidth();
            localLayoutParams.height = getHeight();
            int[] location = new int[2];
            getLocationOnScreen(location);
            localLayoutParams.x = location[0];
            localLayoutParams.y = location[1];
            volumeDialog.getWindow().setAttributes(localLayoutParams);
        }
        if (!volumeDialog.isShowing()) {
            volumeDialog.show();
        }
        // ProgressBar clamps the value to its range, so percentages above 100 or below 0 display
        // as full or empty.
        if (volumeProgressBar != null)
            volumeProgressBar.setProgress(volume);
    }

    /**
     * Nulling the dialog makes the next gesture build a new one at the layout's current size and
     * position.
     */
    public void dismissVolumeDialog() {
        if (volumeDialog != null) {
            volumeDialog.dismiss();
            volumeDialog = null;
        }
    }
    /**
     * Shows the brightness overlay anchored top-right; the brightness argument is a 0..1 window
     * brightness.
     */
    public void showBrightnessDialog(float brightness) {
        if (brightnessDialog == null) {
            View localView = LayoutInflater.from(context).inflate(LayoutRes2.layout_video_brightness_dialog,null);
            if (localView.findViewById(ResourceIds.brightness_progressbar) instanceof ProgressBar) {
                brightnessProgressBar = (ProgressBar) localView.findViewById(ResourceIds.brightness_progressbar);
                if (brightnessProgressDrawable != null && brightnessProgressBar != null) {
                    brightnessProgressBar.setProgressDrawable(brightnessProgressDrawable);
                }
            }
            brightnessDialog = new Dialog(context, StyleRes2.video_style_dialog_progress);
            brightnessDialog.setContentView(localView);
            brightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            brightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            brightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            brightnessDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams localLayoutParams = brightnessDialog.getWindow().getAttributes();
            localLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
            localLayoutParams.width = getWidth();
            localLayoutParams.height = getHeight();
            int[] location = new int[2];
            getLocationOnScreen(location);
            localLayoutParams.x = location[0];
            localLayoutParams.y = location[1];
            brightnessDialog.getWindow().setAttributes(localLayoutParams);

        }
        if (!brightnessDialog.isShowing()) {
            brightnessDialog.show();
        }
        // Window brightness 0.01..1.0 maps to bar progress 1..100.
        if (brightnessProgressBar != null)
            brightnessProgressBar.setProgress((int) (brightness * 100));
    }

    public void dismissBrightnessDialog() {
        if (brightnessDialog != null) {
            brightnessDialog.dismiss();
            brightnessDialog = null;
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    /**
     * Resets every gesture flag so each touch is classified afresh from its down point.
     */
    public void onGestureStart(float x, float y) {
        touchStartX = x;
        touchStartY = y;
        volumeGesture = false;
        seekGesture = false;
        brightnessGesture = false;
        // Allows brightness to be chosen only on the first vertical classification after a down
        // event.
        gestureStarted = true;
    }

    /**
     * Applies the gesture chosen by checkGestureType for one move event.
     */
    public void onGestureScroll(float deltaX, float deltaY, float y) {
        if (seekGesture) {
            // Example: start 60000 ms, deltaX 540 on a 1080 px screen, maxDuration 600000 and
            // seekRatio 0.5 give 60000 + 600000*540/1080/0.5 = 660000, then capped to 600000.
            seekTargetProgress = (int) (startProgress + (maxDuration * deltaX)
                    / (screenWidth) / seekRatio);
            // Only the upper bound is applied while dragging; the lower bound of 0 is applied in
            // onGestureEnd.
            if (seekTargetProgress > maxDuration) {
                seekTargetProgress = maxDuration;
            }
            String seekTime = CommonUtils.formatDuration(seekTargetProgress);
            String totalTime = CommonUtils.formatDuration(maxDuration);
            showProgressDialog(deltaX, seekTime,seekTargetProgress, totalTime, maxDuration);
        } else if (volumeGesture) {
            // Screen y grows downward, so the sign is flipped to make an upward drag raise the
            // volume.
            deltaY = -deltaY;
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Example: max volume 15, upward drag 640 px on a 1920 px screen gives 15*640*3/1920 =
            // 15 steps, so a third of the screen height sweeps the full range.
            int deltaVolume = (int) (maxVolume * deltaY * 3 / screenHeight);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, initialVolume
                    + deltaVolume, 0);
            // The same one-third-of-height scale as a percentage, added to the starting volume's
            // percentage.
            int volumePercent = (int) (initialVolume * 100.0 / maxVolume + deltaY * 3
                    * 100 / screenHeight);
            showVolumeDialog(volumePercent);
        } else if (!seekGesture) {
            if (brightnessGesture) {
                // The drag becomes a fraction of screen height, and touchStartY moves to the
                // current y so the next move adds only its own distance.
                deltaY = deltaY / screenHeight;
                adjustBrightness(-deltaY);
                touchStartY = y;
            }
        }
    }

    /**
     * Ends a drag: overlays are dismissed first, then a seek gesture's target is clamped and sent.
     */
    public void onGestureEnd() {
        /**
         * 先关闭音量seek的提示
         */
        dismissProgressDialog();
        dismissVolumeDialog();
        dismissBrightnessDialog();
        /**
         * 之后执行seek
         */
        if (seekGesture) {
            if (seekTargetProgress > maxDuration) {
                seekTargetProgress = maxDuration;
            }
            if (seekTargetProgress < 0) {
                seekTargetProgress = 0;
            } else if (seekTargetProgress > maxDuration) {
                seekTargetProgress = maxDuration;
            }
            // seekTo does nothing while seekLocked is set.
            seekTo(seekTargetProgress);

        }
    }

    /**
     * Changes the activity window brightness by percent, a signed fraction of screen height;
     * context must be an Activity, as the casts require.
     */
    public void adjustBrightness(float percent) {

        screenBrightness = ((Activity) context).getWindow().getAttributes().screenBrightness;
        // Values up to 0, including the -1 that lets the window follow system brightness, start
        // from 0.5; values between 0 and 0.01 are raised to 0.01.
        if (screenBrightness <= 0.00f) {
            screenBrightness = 0.50f;
        } else if (screenBrightness < 0.01f) {
            screenBrightness = 0.01f;
        }
        WindowManager.LayoutParams localLayoutParams = ((Activity) context).getWindow()
                .getAttributes();
        // Example: 0.5 plus an upward drag of 192 px on a 1920 px screen gives 0.6, and the
        // overlay shows 60.
        localLayoutParams.screenBrightness = this.screenBrightness + percent;
        if (localLayoutParams.screenBrightness > 1.0f) {
            localLayoutParams.screenBrightness = 1.0f;
        } else if (localLayoutParams.screenBrightness < 0.01f) {
            localLayoutParams.screenBrightness = 0.01f;
        }

        this.showBrightnessDialog(localLayoutParams.screenBrightness);
        ((Activity) context).getWindow().setAttributes(localLayoutParams);
    }

    /**
     * Picks seek, brightness or volume from the absolute drag distances; nothing is set until
     * either axis passes gestureThreshold.
     */
    public void checkGestureType(float deltaX, float deltaY) {
        // 若没有触发手势，判断手势类型
        if (deltaX > gestureThreshold || deltaY > gestureThreshold) {
            // When both axes pass the threshold, horizontal wins and the drag is treated as a
            // seek.
            if (deltaX >= gestureThreshold) {// 触发了seek手势
                // 起始位置距屏幕右边缘超过阈值才认为有效
                if (Math.abs(screenWidth- touchStartX) > swipeThreshold) {
                    seekGesture = true;
                    // Seeking starts from the seek bar's current value, not from the player.
                    startProgress = seekProgress;
                }
            } else {
                // 起始位置距屏幕底部超过阈值才认为有效
                boolean isValidVerticalStart = Math.abs(screenHeight- touchStartY) > swipeThreshold;
                // 屏幕左半边控制亮度
                boolean isValidHorizontalStart = touchStartX < screenWidth * 0.5f;
                // Brightness is decided once per touch; later vertical checks in the same touch
                // can only choose volume.
                if (gestureStarted) {
                    brightnessGesture = isValidHorizontalStart && isValidVerticalStart;
                    gestureStarted = false;
                }
                // Volume is the fallback for vertical drags; it stays off when the start is too
                // near the bottom edge.
                if (!brightnessGesture) {
                    volumeGesture = isValidVerticalStart;// 其余情况控制音量
                    initialVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                }
            }
        }
    }

    /**
     * Sets the edge threshold and audio manager at once; screen size is read later on the UI
     * thread.
     */
    public final void initGestureParams() {
        // 滑动门槛值
        swipeThreshold = CommonUtils.dpToPxInt(context, 50.0F);
        // The application context is used for the audio service, so the manager does not hold on
        // to the activity.
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // Runs after the current message, filling screenWidth and screenHeight and scheduling the
        // first 5 s auto-hide.
        post(() -> {
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            screenHeight = CommonUtils.getScreenHeightPixels(context);
            hideControlsHandler.sendEmptyMessageDelayed(100, 5000);

        });
    }

    /**
     * Builds the right-side speed list dialog and its selection handling; called lazily on the
     * first speed tap.
     */
    public final void initSpeedDialog() {
        speedDialog = new Dialog(getContext(), StyleRes2.Transparent);
        speedOptions = new ArrayList<>();
        // Five entries, positions 0 to 4, matching the positions handled by the hint switch below.
        speedOptions.add("");
        speedOptions.add("");
        speedOptions.add("");
        speedOptions.add("");
        speedOptions.add("");
        View view = View.inflate(getContext(), LayoutRes2.play_speed_list, null);
        speedDialog.setContentView(view);
        speedDialog.setCanceledOnTouchOutside(true);
        // Minimum height is 23% of the screen height.
        view.setMinimumHeight((int) (CommonUtils.getScreenHeightPixels(getContext()) * 0.23f));
        speedAdapter = new SpeedAdapter(getContext());
        speedAdapter.items = speedOptions;
        speedAdapter.notifyDataSetChanged();
        RecyclerView selectSpeedList = (RecyclerView) view.findViewById(ResourceIds.rv_speed_choice_list);
        selectSpeedList.setLayoutManager(new LinearLayoutManager(getContext()));
        selectSpeedList.setAdapter(speedAdapter);
        // On a choice, the adapter highlights the position, the speed is set, the dialog closes
        // and a colored confirmation is shown briefly.
        speedAdapter.listener = (itemView, position) -> {
            speedAdapter.selectedPosition = position;
            speedAdapter.notifyDataSetChanged();
            String speed = speedOptions.get(position);
            float speedValue;
            // The label at the position is matched against fixed strings; any other label falls
            // back to 1x speed.
            switch (speed) {
                case "1.25X":
                    speedValue = 1.25f;
                    break;
                case "1.5X":
                    speedValue = 1.5f;
                    break;
                case "1.75X":
                    speedValue = 1.75f;
                    break;
                case "2.0X":
                    speedValue = 2f;
                    break;
                default:
                    speedValue = 1f;
                    break;
            }
            DWLiveReplay.getInstance().setSpeed(speedValue);
            if (speedDialog != null) {
                speedDialog.dismiss();
            }
            String hint;
            // The hint is chosen by position, independently of the label that set the speed.
            switch (position) {
                case 1:
                    hint = "已切换到1.25倍速播放";
                    break;
                case 2:
                    hint = "已切换到1.5倍速播放";
                    break;
                case 3:
                    hint = "已切换到1.75倍速播放";
                    break;
                case 4:
                    hint = "已切换到2倍速播放";
                    break;
                case 0:
                    hint = "已切换到1倍速播放";
                    break;
                default:
                    hint = "";
            }
            SpannableString spannable = new SpannableString(hint);
            // The first four and last four characters stay uncolored: the 1.5x hint has 11
            // characters, so the span covers indices 4 to 7, the speed figure.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6c00")), 4, hint.length() - 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            speedChoiceView.setText(spannable);
            // The text is made visible only for a changed speed, while the hide message is
            // scheduled on every choice.
            if (lastSpeedIndex != position) {
                speedChoiceView.setVisibility(View.VISIBLE);
                lastSpeedIndex = position;
            }
            hideSpeedHandler.sendEmptyMessageDelayed(100,2000);
        };
        Window window = speedDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 260dp converted with rounding, e.g. density 3.0 gives 780.5, truncated to 780 px.
        layoutParams.width = (int) (260 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.RIGHT;
        window.setAttributes(layoutParams);
    }

    /**
     * Cancels the progress timer, then releases the video view and dismisses the floating window.
     */
    public void release() {
        startProgressTimer();
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (videoView != null) videoView.a();
        if (videoWindow != null) videoWindow.dismiss();

    }

    /**
     * Makes the bars visible and slides them back to their resting positions over 500 ms.
     */
    public void showControlsAnimated(){
        titleLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        ObjectAnimator bottom = ObjectAnimator.ofFloat(bottomLayout, "translationY", 0);
        ObjectAnimator top = ObjectAnimator.ofFloat(titleLayout, "translationY", 0);
        AnimatorSet set = new AnimatorSet();
        set.play(top).with(bottom);
        set.setDuration(500);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
    public void hideControlsAnimated(){
        // Slides the bottom bar down by its height and the title bar up by its height over 500 ms.
        ObjectAnimator bottom = ObjectAnimator.ofFloat(bottomLayout, "translationY", bottomLayout.getHeight());
        ObjectAnimator top = ObjectAnimator.ofFloat(titleLayout, "translationY", -1*titleLayout.getHeight());
        AnimatorSet set = new AnimatorSet();
        set.play(top).with(bottom);
        set.setDuration(500);
        set.start();

        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Setting GONE at the end makes titleLayout.isShown() false, which onTouchEvent
                // and the tap listener use to choose show or hide.
                bottomLayout.setVisibility(View.GONE);
                titleLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * Shows the floating video only when a ReplayManager exists, it reports video, and the window
     * is not already showing.
     */
    public void showVideoWindow() {
        if(ReplayManager.instance == null) return;
        if (ReplayManager.instance.hasVideo()) {
            if (!videoWindow.isShowing()) {
                videoWindow.popupWindow.showAtLocation(this, 0, videoWindow.marginLeft, videoWindow.maxY);
            }
        }
    }

    /**
     * Shows the speed guide for 2 s on the first call only; the preference flag is cleared right
     * away so later calls hide it.
     */
    public void showSpeedGuide() {
        boolean isFirst = PreferenceHelper.Companion.getInstance().getBoolean("isSpeedGuideFirstShow", true);
        if (isFirst) {
            speedGuideView.setVisibility(View.VISIBLE);
            speedGuideView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    speedGuideView.setVisibility(View.GONE);
                }
            }, 2000);
            PreferenceHelper.Companion.getInstance().putBoolean("isSpeedGuideFirstShow", false);
        } else {
            speedGuideView.setVisibility(View.GONE);
        }
    }

    /**
     * Dismisses the window without touching videoToggle; callers update the toggle themselves.
     */
    public void hideVideoWindow() {
        videoWindow.dismiss();
    }

    public void setSeekListener(SeekListener seekListener) {
    }

    public void setReplayRoomStatusListener(ReplayRoomStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public interface SeekListener {
    }

    /**
     * Implemented by the host to leave the room when the back button is tapped.
     */
    public interface ReplayRoomStatusListener {
        void onExitLive();
    }

    //开启定时器
    public final void startProgressTimer() {
        // Stopping first ensures only one timer and one task are live at a time.
        stopProgressTimer();
        progressTimer = new Timer();
        // Runs on the Timer's background thread, so each view update inside is posted to the UI
        // thread.
        progressTimerTask = new TimerTask() {
            @Override
            public void run() {
                if(ReplayManager.instance==null) return;
                DWReplayPlayer player = ReplayManager.instance.player;
                if(player == null) return;
                // 在最后片尾500毫秒的时候，显示最大值，去除时间差异
                if (!player.isPlaying() && player.getDuration() - player.getCurrentPosition() < 500) {
                    setCurrentTime(player.getDuration());
                } else {
                    setCurrentTime(player.getCurrentPosition());
                }
                // The play button is re-read from the player each tick so it matches pauses that
                // did not come from this view.
                playStateView.post(new Runnable() {
                    @Override
                    public void run() {
                        boolean isPlaying = player.isPlaying();
                        playStateView.setSelected(isPlaying);
                    }
                });

            }
        };
        progressTimer.schedule(progressTimerTask, 0, 1000);//立即执行，之后每1000ms执行一次 task。
    }

    /**
     * 关闭定时器
     */
    public void stopProgressTimer() {
        // Both the timer and its task are cancelled and nulled, so calling this twice or before
        // any start does nothing harmful.
        if (progressTimer != null) {
            progressTimer.cancel();//终止此计时器，丢弃所有当前已安排的任务。
            progressTimer = null;
        }
        if (progressTimerTask != null) {
            progressTimerTask.cancel();
            progressTimerTask = null;
        }
    }

    /**
     * Forwards a seek to the player, in ms; it is dropped while seekLocked is set or when no
     * player exists.
     */
    public final void seekTo(int position) {
        if (seekLocked) return;
        if (ReplayManager.instance != null&&ReplayManager.instance.player!=null) {
            ReplayManager.instance.player.seekTo(position);
        }
    }

    @Override
    public void onDurationChanged(final long duration) {
        progressBar.post(new Runnable() {
            @Override
            public void run() {
                // Rounds to whole seconds: 125499 ms gives 125.499, rounded to 125, so 125000;
                // 125500 gives 126000.
                float m = duration / 1000f;
                int n = Math.round(m);
                int k = n * 1000;
                allTimeView.setText(new StringBuilder("").append(CommonUtils.formatDuration(k)).toString());
                maxDuration = k;
                progressBar.setMax(maxDuration);
                // Example: a 600000 ms video gives a ratio of 0.5.
                setSeekRatio(maxDuration / 1200000f);
            }
        });
    }

    @Override
    public void onBufferProgress(final int percent) {
        progressBar.post(new Runnable() {
            @Override
            public void run() {
                // Buffer percent becomes secondary progress, e.g. max 600000 at 25% gives 150000.
                progressBar.setSecondaryProgress((int) (progressBar.getMax() * (double) percent / 100.0));
            }
        });

    }

    @Override
    public void onPlaybackEnd() {
        // On the UI thread: pauses via the play button state, hides the floating video, shows the
        // end overlay with a replay action, disables tap toggling, resets the bar and stops
        // polling.
        titleLayout.post(new Runnable() {
            @Override
            public void run() {
                togglePlayState();
                videoWindow.dismiss();
                showErrorView(getContext().getString(StringIds.playback_end), getContext().getString(StringIds.replay), ColorRes2.c13_a50,
                        new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Replay restarts from the beginning, matching the bar reset to 0
                                // below.
                                retryPlayback(true);
                            }
                        });
                controlsEnabled=false;
                progressBar.setProgress(0);
                stopProgressTimer();
            }
        });
    }

    /**
     * The first three errors each trigger a silent retry from the current position; further errors
     * show the error overlay until resetRetryCount clears the counter.
     */
    @Override
    public void onPlayError(int errorCode) {
        if (retryCount < 3) {
            retryCount++;
            titleLayout.post(new Runnable() {
                @Override
                public void run() {
                    retryPlayback(false);
                }
            });
        } else {
            titleLayout.post(new Runnable() {
                @Override
                public void run() {
                    // 切换播放状态
                    togglePlayState();
                    //隐藏悬浮窗
                    videoWindow.dismiss();
                    // 错误信息显示
                    showDefaultErrorView(getContext().getString(StringIds.net_work_error_and_retry), getContext().getString(StringIds.click_to_retry),
                            new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    retryPlayback(false);
                                }
                            });
                    stopProgressTimer();
                }
            });
        }
    }

    /**
     * Uses the c12 color background, the same one given to the video view.
     */
    public void showDefaultErrorView(String tip, String btnText, OnClickListener btnClickListener) {
        showErrorView(tip, btnText, ColorRes2.c12, btnClickListener);
    }

    /**
     * Shows the overlay with the given text, button label and background resource.
     */
    public void showErrorView(String tip, String btnText, int bgResId, OnClickListener btnClickListener) {
        errorView.setVisibility(View.VISIBLE);
        errorView.setBackgroundResource(bgResId);
        TextView tvTip = (TextView) errorView.findViewById(ResourceIds.error_desc);
        TextView tvBtn = (TextView) errorView.findViewById(ResourceIds.error_btn);
        tvTip.setText(tip);
        tvBtn.setText(btnText);
        // The button's listener is replaced on every call, so only the latest action runs; the
        // overlay is hidden before it runs.
        tvBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                errorView.setVisibility(View.INVISIBLE);
                btnClickListener.onClick(view);
            }
        });
    }

    public void hideErrorView() {
        errorView.setVisibility(View.GONE);
    }

    public void setLoadingVisible(boolean isShown) {
        // INVISIBLE rather than GONE keeps the loading view's space in the layout.
        loadingView.setVisibility(isShown ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Posts to the seek bar, so the progress timer thread can call it; the position is rounded to
     * whole seconds like the duration.
     */
    public void setCurrentTime(final long currentPosition ) {
        progressBar.post(new Runnable() {
            @Override
            public void run() {
                double m = currentPosition / 1000.0;
                long n = Math.round(m);
                long k = n * 1000;
                progressBar.setProgress((int)k);
            }
        });
    }

    @Override
    public void hideControls() {
        stopProgressTimer();
        titleLayout.setVisibility(INVISIBLE);
        bottomLayout.setVisibility(INVISIBLE);
    }

    @Override
    public void showControls() {
        controlsEnabled=true;
        titleLayout.setVisibility(VISIBLE);
        bottomLayout.setVisibility(VISIBLE);
        if (videoToggle.isActivated()) {
            videoWindow.popupWindow.showAtLocation(this, 0, videoWindow.marginLeft, videoWindow.maxY);
        }
        hideErrorView();
        startProgressTimer();
    }

    @Override
    public void onPlayerResumed() {
        // Restarts position polling once the player resumes.
        startProgressTimer();
    }

    /**
     * Flips between play and pause using the play button's selected state as the current state;
     * does nothing without a manager or player.
     */
    public void togglePlayState() {
        if (ReplayManager.instance==null || ReplayManager.instance.player==null)
            return;
        if (playStateView.isSelected()) {
            playStateView.setSelected(false);
            ReplayManager.instance.pause();
        } else {
            playStateView.setSelected(true);
            ReplayManager.instance.start();
        }
    }
}
