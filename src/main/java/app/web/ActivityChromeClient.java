/*
 * Mirrors a WebView's loading progress and page title into a WebViewActivity's views. Progress
 * drives the activity's progress bar, which stays visible until the WebView reports 100. A
 * received title is applied only when the activity has no page title of its own, so a preset title
 * is kept.
 */
package app.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.resource.ViewIds;

import com.dravotec.huixue.library.web.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityChromeClient extends WebChromeClient {
    public final WebViewActivity activity;
    public final WebView webView;

    public ActivityChromeClient(WebViewActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The bar is looked up through the activity's view cache on each call; if it is missing
        // from the layout, Intrinsics throws.
        ProgressBar progressBar = (ProgressBar) this.activity._$_findCachedViewById(ViewIds.progressBar);
        Intrinsics.checkParameterIsNotNull(progressBar, "progressBar");
        progressBar.setProgress(newProgress);
        progressBar = (ProgressBar) this.activity._$_findCachedViewById(ViewIds.progressBar);
        Intrinsics.checkParameterIsNotNull(progressBar, "progressBar");
        // Visibility follows the WebView's own progress rather than newProgress. INVISIBLE keeps
        // the bar's layout space, so the page does not shift when it hides.
        progressBar.setVisibility(this.webView.getProgress() == 100 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // A non-empty page title set by the activity wins, and page titles are then ignored.
        if (this.activity.getPageTitle().length() != 0) {
            return;
        }
        this.activity.setTitle(title == null ? "" : title);
        TextView textView = (TextView) this.activity._$_findCachedViewById(ViewIds.titleTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "titleTv");
        // The label shows the WebView's current title, which may differ from the title argument
        // stored above.
        textView.setText(this.webView.getTitle());
    }
}
