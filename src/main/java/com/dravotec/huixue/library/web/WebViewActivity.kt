/*
 * Hosts a single WebView page in a full-screen activity. start() packs the URL, an optional path
 * and the title into an Intent. onCreate reads them back, joins URL and path, configures the
 * WebView and loads the result. The back button walks the WebView's history before finishing, and
 * it reveals the close button once history has been used. Page scripts get a JsInterface named
 * androidTest, activity results are forwarded to UMShareAPI, and the WebView is destroyed in
 * onDestroy.
 */
package com.dravotec.huixue.library.web

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import com.dravotec.common.ext.setClickAction
import com.dravotec.huixue.library.R
import com.dravotec.huixue.library.base.mvp.BaseActivity
import app.network.init.NetworkInitializer
import app.web.ActivityChromeClient
import app.web.JsInterface
import app.web.LoadUrlWebViewClient
import com.dravotec.huixue.library.utils.ScreenUtils
import com.umeng.socialize.UMShareAPI
import kotlinx.android.synthetic.main.activity_web_view.*

@ContainerOptions(CacheImplementation.NO_CACHE)
class WebViewActivity : BaseActivity() {

    companion object {
        /**
         * With the default empty path the URL is loaded exactly as given; the title is shown as-is
         * in the bar.
         */
        fun start(context: Context, url: String, title: String, path: String = "") {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(ArgumentsKey.KEY_URL, url)
            intent.putExtra(ArgumentsKey.KEY_PATH, path)
            intent.putExtra(ArgumentsKey.KEY_TITLE, title)
            context.startActivity(intent)
        }
    }

    object ArgumentsKey {
        const val KEY_PATH = "EXTRA_KEY_PATH"
        const val KEY_URL = "EXTRA_KEY_URL"
        const val KEY_TITLE = "EXTRA_KEY_TITLE"
    }

    // The JVM setter is named setTitle, so Java callers see setTitle(String). The field holds the
    // title extra, or an empty string when the extra is absent.
    @set:JvmName("setTitle")
    var pageTitle: String = ""
    // Final address given to the WebView, built in onCreate from the URL and path extras.
    var url: String = ""

    @SuppressLint("AddJavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        val color = ContextCompat.getColor(this, R.color.c01)
        // Colouring the status bar needs API 21; older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = color
        }
        // finish() does not return from onCreate, so the rest of the setup below still runs.
        if (ActivityManager.isUserAMonkey()) {
            this.finish()
        }
        pageTitle = intent.getStringExtra(ArgumentsKey.KEY_TITLE) ?: ""
        titleTv.text = pageTitle
        val leftPadding = ScreenUtils.dpToPx(this, 10f)
        val rightPadding = ScreenUtils.dpToPx(this, 10f)
        titleTv.setPadding(leftPadding, 0, rightPadding, 0)
        titleTv.maxLines = 1
        titleTv.ellipsize = TextUtils.TruncateAt.valueOf("END")
        back.setClickAction {
            // After a step back in history the close button appears, letting the user leave in one
            // tap instead of unwinding every page.
            if (webView.canGoBack()) {
                webView.goBack()
                close.visibility = View.VISIBLE
            } else {
                finish()
            }
        }
        close.setClickAction {
            finish()
        }
        val url = intent.getStringExtra(ArgumentsKey.KEY_URL) ?: ""
        val path = intent.getStringExtra(ArgumentsKey.KEY_PATH) ?: ""
        // The join is plain concatenation: url "base" and path "/x" give "base/x", so any
        // separator must come from the caller.
        if (path.isNotEmpty()) {
            NetworkInitializer.INSTANCE.getEnvironment()
            this.url = url + path
        } else {
            this.url = url
        }
        webView.webViewClient = LoadUrlWebViewClient()
        webView.webChromeClient = ActivityChromeClient(this, webView)
        val webSettings = webView.settings
        webSettings.textSize = WebSettings.TextSize.NORMAL
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.defaultTextEncodingName = "UTF-8"
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        // The mixed-content setting exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // Page scripts reach this JsInterface through the global name androidTest.
        webView.addJavascriptInterface(JsInterface(this), "androidTest")
        // Loading is queued on the view's message queue, so it runs after onCreate returns rather
        // than inside it.
        webView.post {
            webView.loadUrl(this.url)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded so that UMShareAPI's pending share or auth flow receives its
        // outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    // The hardware back key mirrors the back button, but it does not reveal the close button.
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        webView.destroy()
    }
}
