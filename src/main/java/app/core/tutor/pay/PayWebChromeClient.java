package app.core.tutor.pay;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the pay page's title as the screen's title.
 */
public final class PayWebChromeClient extends WebChromeClient {
    public final Activity activity;
    public final WebView webView;

    public PayWebChromeClient(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        activity.setTitle(title);
    }
}
