/*
 * Routes a WebView's chrome events back into its WebViewWrapper. Progress updates drive the
 * wrapper's optional progress bar and fire its finish callback at 100 percent. Each received title
 * is forwarded to the wrapper's title receiver. The wrapper fields are read on every event, so
 * they can be changed after setup.
 */
package app.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public final class WrapperChromeClient extends WebChromeClient {
    public final WebViewWrapper wrapper;
    public final WebView webView;

    public WrapperChromeClient(WebViewWrapper wrapper, WebView webView) {
        this.wrapper = wrapper;
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        ProgressBar progressBar = this.wrapper.progressBar;
        if (progressBar != null) {
            progressBar.setProgress(newProgress);
        }
        progressBar = this.wrapper.progressBar;
        if (progressBar != null) {
            // 4 is INVISIBLE and 0 is VISIBLE, chosen from the WebView's own progress rather than
            // newProgress.
            progressBar.setVisibility(this.webView.getProgress() == 100 ? 4 : 0);
        }
        // The callback runs on every progress event that sees 100, independent of whether a
        // progress bar exists.
        if (this.webView.getProgress() == 100) {
            this.wrapper.finishCallback.invoke();
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The title is passed unchanged, so the receiver must accept null.
        this.wrapper.titleReceiver.invoke(title);
    }
}
