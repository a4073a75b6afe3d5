/*
 * Plays a replay page from a URL in the launching intent inside a JavaScript-enabled WebView. The
 * loading indicators are hidden by whichever comes first: page progress above 50 or a handler
 * message posted after 10 seconds. The chrome client lays full-screen video over the whole window
 * and closes the screen when it is hidden. The back key needs two presses to exit, and onDestroy
 * clears pending messages before tearing down the WebView.
 */
package com.dravotec.huixue.lesson.playback.o2o;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravotec.huixue.library.base.mvp.BaseActivity;

import app.course.LayoutRes2;
import app.course.ViewIds;
import app.module.feature.lesson.playback.web.ReplayWebViewClient;

import java.lang.ref.WeakReference;

public class ReplayWebViewActivity extends BaseActivity {
    /**
     * Holds the activity only weakly, so a delayed message cannot keep a finished activity alive.
     */
    public Handler handler = new WeakReferenceHandler(this);
    /**
     * Starting at -1 puts the first back press outside the two-second window every time.
     */
    public long lastBackPressTime = -1;
    public ImageView closeView;
    public TextView progressText;
    public ProgressBar progressBar;
    public WebView webView;
    public String url;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(LayoutRes2.replayer_layout);
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // A zero music-stream volume triggers a hint toast; if there is no AudioManager, the check
        // is skipped.
        if (audioManager != null && audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            toast("调大音量才能听见声音哦~");
        }
        // Read back as a CharSequence and cast, which matches the String stored by getIntent; if
        // the extra is absent, url stays null.
        url = (String) getIntent().getCharSequenceExtra("param_url");
        webView = (WebView) findViewById(ViewIds.webView);
        closeView = (ImageView) findViewById(ViewIds.replayer_close);
        closeView.setOnClickListener(view -> onCloseClick());
        webView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        progressText = (TextView) findViewById(ViewIds.replayer_progress_text);
        progressBar = (ProgressBar) findViewById(ViewIds.replayer_progress_bar);
        progressBar.setIndeterminate(true);
        webView.setWebViewClient(new ReplayWebViewClient(this));
        webView.setWebChromeClient(new ProgressWebChromeClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure content, on API 21 and
            // above where the setting exists.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.loadUrl(url);
        progressText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        // After 10000 ms message 0 is sent, and the handler turns it into hiding the progress
        // views if the activity still exists.
        handler.postDelayed(() -> handler.sendEmptyMessage(0), 10000);
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction("android.intent.action.HEADSET_PLUG");
    }

    public static Intent getIntent(Context paramActivity, String paramUrl) {
        Intent localIntent = new Intent(paramActivity, ReplayWebViewActivity.class);
        localIntent.putExtra("param_url", paramUrl);
        return localIntent;
    }

    /**
     * Static so the weak handler can call it; both hide paths may run, and hiding again changes
     * nothing.
     */
    public static void hideProgressViews(ReplayWebViewActivity activity) {
        activity.progressText.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.GONE);
    }

    public void onCloseClick() {
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Pending callbacks are dropped first so the delayed hide cannot run on a destroyed
        // screen.
        handler.removeCallbacksAndMessages(null);
        if (webView != null) {
            // Loading a blank page stops the current replay before the view is detached and
            // destroyed.
            webView.loadUrl("about:blank");
            // 如果存在父控件，则先移除WebView
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.freeMemory();
            webView.clearCache(false);
            webView.clearView();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        if (paramInt == KeyEvent.KEYCODE_BACK) {
            // Presses at t and t plus 1500 ms close the screen; a second press at t plus 2500 ms
            // only restarts the window and shows the hint again.
            if (System.currentTimeMillis() - lastBackPressTime < 2000) {
                onCloseClick();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                toast("再按一次退出播放");
            }
            // The event is consumed so the default back handling never finishes the activity
            // directly.
            return true;
        }
        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the lifecycle so the WebView pauses its own processing while the screen is
        // hidden; onResume mirrors this.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    public static class WeakReferenceHandler extends Handler {

        public final WeakReference<ReplayWebViewActivity> activityRef;

        public WeakReferenceHandler(ReplayWebViewActivity replayWebViewActivity) {
            activityRef = new WeakReference<>(replayWebViewActivity);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if ((message.what == 0) && (activityRef.get() != null)) {
                ReplayWebViewActivity.hideProgressViews(activityRef.get());
            }
        }
    }

    public class ProgressWebChromeClient extends WebChromeClient {
        public ProgressWebChromeClient() {
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Leaving full-screen video closes the whole activity rather than removing the added
            // view.
            onCloseClick();
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            // Progress runs from 0 to 100; anything above 50 counts as loaded enough.
            if (newProgress > 50) {
                hideProgressViews(ReplayWebViewActivity.this);
            }
        }

        @Override
        @SuppressLint({"ResourceType"})
        public void onShowCustomView(View paramView, CustomViewCallback paramCustomViewCallback) {
            super.onShowCustomView(paramView, paramCustomViewCallback);
            ((ViewGroup) getWindow().getDecorView()).addView(paramView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The full-size view fades in from transparent over 1400 ms.
            ObjectAnimator localObjectAnimator = ObjectAnimator.ofFloat(paramView, View.ALPHA, new float[]{0.0F, 1.0F});
            localObjectAnimator.setDuration(1400L);
            localObjectAnimator.start();
        }
    }

}
