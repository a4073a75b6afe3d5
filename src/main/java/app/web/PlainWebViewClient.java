/*
 * WebViewClient that loads each requested URL in the same WebView, so links do not leave it.
 */
package app.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PlainWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (view == null) {
            return false;
        }
        // Returning true reports the navigation as handled here after loading it.
        view.loadUrl(url);
        return true;
    }
}
