/*
 * Mirrors a WebView's load progress into the progress bar of a BaseWebViewDialog. The bar is
 * fetched from the dialog on each update, and a missing bar is skipped rather than treated as an
 * error. The bar is hidden once the WebView reports full progress.
 */
package app.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.dravotec.huixue.library.web.BaseWebViewDialog;

public final class ProgressChromeClient extends WebChromeClient {
    public final BaseWebViewDialog dialog;
    public final WebView webView;

    public ProgressChromeClient(BaseWebViewDialog dialog, WebView webView) {
        this.dialog = dialog;
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Reading the bar on every call picks up a bar that the dialog creates or replaces later.
        ProgressBar progressBar = dialog.getProgressBar();
        if (progressBar != null) {
            progressBar.setProgress(newProgress);
        }
        progressBar = dialog.getProgressBar();
        if (progressBar != null) {
            // Uses the WebView's own progress; at 100 the bar turns INVISIBLE, which keeps its
            // layout space.
            progressBar.setVisibility(webView.getProgress() == 100 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
