package app.module.feature.lesson.playback.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravotec.huixue.lesson.playback.o2o.ReplayWebViewActivity;

/**
 * Keeps the replay page and the pages it links to in the replay screen's web view, and hides the
 * loading views once a page has finished.
 */
public final class ReplayWebViewClient extends WebViewClient {
    public final ReplayWebViewActivity activity;

    public ReplayWebViewClient(ReplayWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        ReplayWebViewActivity.hideProgressViews(activity);
    }
}
