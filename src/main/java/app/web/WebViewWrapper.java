/*
 * Creates a ScrollWebView, fills a container with it, configures it for script-driven pages, and
 * wraps navigation calls. The WebView's chrome client reads this wrapper's progressBar,
 * titleReceiver and finishCallback fields on each event. Reassigning those fields after
 * construction therefore changes what later page events update. The page-loading methods do
 * nothing, and goBack returns false, if webView has been set to null.
 */
package app.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.dravotec.huixue.library.web.WebViewWrapperTitleReceiver;
import com.dravotec.huixue.library.web.WebViewWrapperFinishCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewWrapper {
    public ViewGroup container;
    /**
     * Invoked by WrapperChromeClient whenever the WebView reports 100 percent progress.
     */
    public Function0<Unit> finishCallback;
    public View.OnKeyListener keyListener;
    /**
     * Optional; when null, progress is not shown anywhere.
     */
    public ProgressBar progressBar;
    /**
     * Receives each page title, which may be null.
     */
    public final Function1<String, Unit> titleReceiver;
    public ScrollWebView webView;

    /**
     * Objects added here become reachable from page script only after the next page load.
     */
    @SuppressLint({"JavascriptInterface"})
    public final void addJavascriptInterface(Object object, String name) {
        WebView webView = this.webView;
        if (webView != null) {
            webView.addJavascriptInterface(object, name);
        }
    }

    public final void loadUrl(String url) {
        WebView webView = this.webView;
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * True means the WebView handled back navigation. False means there is no history, or no
     * WebView, so the caller should handle back itself.
     */
    public final boolean goBack() {
        WebView webView = this.webView;
        if (webView == null || !webView.canGoBack()) {
            return false;
        }
        webView.goBack();
        return true;
    }

    public WebViewWrapper(ViewGroup container, ProgressBar progressBar, View.OnKeyListener keyListener) {
        // Mask 0x18 sets bits 8 and 16, so the title receiver and finish callback take their
        // defaults, while the progress bar and key listener come from the caller.
        this(container, progressBar, keyListener, null, null, 0x18);
    }

    public WebViewWrapper(ViewGroup container, Function0<Unit> finishCallback) {
        // Mask 0xe sets bits 2, 4 and 8, so the progress bar and key listener become null and the
        // title receiver takes its default, while finishCallback is the caller's.
        this(container, null, null, null, finishCallback, 0xe);
    }

    public WebViewWrapper(ViewGroup container, ProgressBar progressBar, View.OnKeyListener keyListener, Function1 titleReceive, Function0 finishCallback, int defaults) {
        // Each set bit in defaults makes the matching parameter fall back to its default value.
        if ((defaults & 2) != 0) {
            progressBar = null;
        }
        if ((defaults & 4) != 0) {
            keyListener = null;
        }
        if ((defaults & 8) != 0) {
            titleReceive = WebViewWrapperTitleReceiver.INSTANCE;
        }
        if ((defaults & 0x10) != 0) {
            finishCallback = WebViewWrapperFinishCallback.INSTANCE;
        }
        // The parameters are checked after the defaults are applied, so a null callback only
        // throws when its bit was not set.
        if (container == null) {
            Intrinsics.checkParameterIsNotNull(container, "container");
            throw null;
        } else if (titleReceive == null) {
            Intrinsics.checkParameterIsNotNull(titleReceive, "titleReceive");
            throw null;
        } else if (finishCallback == null) {
            Intrinsics.checkParameterIsNotNull(finishCallback, "finishCallback");
            throw null;
        } else {
            this.container = container;
            this.progressBar = progressBar;
            this.keyListener = keyListener;
            this.titleReceiver = titleReceive;
            this.finishCallback = finishCallback;
            // The field is always null during construction, so a fresh ScrollWebView is created
            // from the container's context.
            if (this.webView == null) {
                Context context = this.container.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "container.context");
                this.webView = new ScrollWebView(context);
            }
            WebView webView = this.webView;
            if (webView != null) {
                // The WebView fills the container in both directions.
                this.container.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                webView.setOnKeyListener(this.keyListener);
                webView.setWebViewClient(new PlainWebViewClient());
                webView.setWebChromeClient(new WrapperChromeClient(this, webView));
                WebSettings settings = webView.getSettings();
                settings.setTextSize(WebSettings.TextSize.NORMAL);
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setDefaultTextEncodingName("UTF-8");
                // -1 is the default cache mode, which follows normal HTTP caching rules.
                settings.setCacheMode(-1);
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                if (Build.VERSION.SDK_INT >= 21) {
                    // Mode 2 is the compatibility mixed-content mode; the setting exists only from
                    // API 21, which is why it is guarded.
                    settings.setMixedContentMode(2);
                }
            }
        }
    }
}
