/*
 * Hosts a WebView that loads a payment page from the PAY_URL intent extra and exposes a JavaScript
 * bridge named androidTest, built with this activity. paySuccess and payFail are the two exits:
 * the first sets a result for the caller before finishing, the second finishes without one. Views
 * are looked up through a per-activity cache keyed by id, and the WebView is destroyed before the
 * activity itself.
 */
package com.dravotec.huixue.pay;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dravotec.huixue.library.base.mvp.BaseActivity;

import app.core.tutor.pay.PayColors;
import app.core.tutor.pay.PayIds;
import app.core.tutor.pay.PayLayouts;
import app.core.tutor.pay.PayWebChromeClient;
import app.core.tutor.pay.PayWebViewClient;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * H5 支付页
 */
public final class H5PayActivity extends BaseActivity {
    public static final H5PayCompanion Companion = new H5PayCompanion(null);

    public static final class H5PayCompanion {
        public /* synthetic */ H5PayCompanion(DefaultConstructorMarker $constructor_marker) {
        }
    }

    public static final String PAY_URL = "PAY_URL";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(PayLayouts.activity_h5_pay);
        // On API 21 and later, the window flags are changed before the status bar is tinted with
        // this color.
        int color = ContextCompat.getColor(this, PayColors.c01);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(Integer.MIN_VALUE);
            getWindow().clearFlags(67108864);
            Window window = getWindow();
            Intrinsics.checkExpressionValueIsNotNull(window, "activity.window");
            window.setStatusBarColor(color);
        }
        WebView webView = (WebView) _$_findCachedViewById(PayIds.h5PayWeb);
        // Page scripts reach this object as androidTest. A JavaScript interface applies to pages
        // loaded after it is added, so this call has to come before loadUrl.
        webView.addJavascriptInterface(new HxPayJsInterface(this), "androidTest");
        webView.setWebViewClient(new PayWebViewClient(this));
        webView.setWebChromeClient(new PayWebChromeClient(this, webView));
        WebSettings settings = webView.getSettings();
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        // Without JavaScript enabled, the bridge added above could not be called from the page.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setCacheMode(-1);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // setMixedContentMode exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(2);
        }
        String stringExtra = getIntent().getStringExtra(PAY_URL);
        // A missing extra makes the WebView load an empty string instead of failing on null.
        if (stringExtra == null) {
            stringExtra = "";
        }
        webView.loadUrl(stringExtra);
    }

    @Override
    public void onDestroy() {
        ((WebView) _$_findCachedViewById(PayIds.h5PayWeb)).destroy();
        super.onDestroy();
    }

    public final void paySuccess() {
        toast("支付成功");
        // Only the success path sets a result code; payFail leaves the caller with the default
        // result.
        setResult(-1);
        finish();
    }

    public final void payFail() {
        toast("支付失败");
        finish();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache40;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Each view is looked up once and remembered by id. A null from findViewById is stored but not
     * treated as a hit, so the lookup is retried on the next call.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (this.viewCache40 == null) {
            this.viewCache40 = new HashMap();
        }
        View view = (View) this.viewCache40.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this.viewCache40.put(Integer.valueOf(i), view);
        return view;
    }

    /**
     * Created on the first lookup and emptied by _$_clearFindViewByIdCache.
     */
    public HashMap viewCache40;
}
