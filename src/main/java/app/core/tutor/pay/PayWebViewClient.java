package app.core.tutor.pay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The H5 pay page stays in the web view; a link into a pay app (weixin://, alipays://...) is
 * handed to that app, and the page stays when none is installed.
 */
public final class PayWebViewClient extends WebViewClient {
    public final Activity activity;

    public PayWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            // no app for this link
        }
        return true;
    }
}
