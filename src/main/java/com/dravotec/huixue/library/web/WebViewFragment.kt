/*
 * Shows a web page inside a fragment through a WebViewWrapper, which places its WebView in
 * webViewContainer and drives progressBar. create() stores the title, URL, path and a back-button
 * flag in the arguments. onActivityCreated reads them, joins URL and path, builds the wrapper with
 * a back-key listener, attaches a JsInterface as androidTest and loads the page. Back presses
 * first unwind the wrapper's history, then fall back to the parent's child back stack or the
 * activity. onDestroyView detaches and tears down the WebView.
 */
package com.dravotec.huixue.library.web

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravotec.common.ext.setClickAction
import com.dravotec.huixue.library.R
import com.dravotec.huixue.library.base.mvp.BaseFragment
import app.network.init.NetworkInitializer
import app.web.JsInterface
import app.web.WebViewWrapper
import com.dravotec.huixue.library.utils.ScreenUtils
import com.allalix.base.YxBaseActivity
import kotlinx.android.synthetic.main.fragment_web_view.*

@ContainerOptions(CacheImplementation.NO_CACHE)
class WebViewFragment : BaseFragment() {

    companion object {
        /**
         * back only controls whether the back button is visible; INVISIBLE still keeps its layout
         * space.
         */
        fun create(title: String, url: String, path: String, back: Boolean): Fragment{
            val webViewFragment = WebViewFragment()
            val bundle = Bundle()
            bundle.putString(ArgumentsKey.ARGUMENTS_KEY_TITLE, title)
            bundle.putString(ArgumentsKey.ARGUMENTS_KEY_URL, url)
            bundle.putString(ArgumentsKey.ARGUMENTS_KEY_PATH, path)
            bundle.putBoolean(ArgumentsKey.ARGUMENTS_KEY_BACK, back)
            webViewFragment.arguments = bundle
            return webViewFragment
        }
    }

    object ArgumentsKey {
        const val ARGUMENTS_KEY_URL: String = "web_view_url"
        const val ARGUMENTS_KEY_TITLE: String = "web_view_title"
        const val ARGUMENTS_KEY_PATH: String = "web_view_path"
        const val ARGUMENTS_KEY_BACK: String = "web_view_back"
    }

    private var url = ""
    // Stays null until onActivityCreated, and reloadUrl does nothing while it is null.
    var webViewWrapper: WebViewWrapper? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_web_view, container, false)
    }

    @SuppressLint("AddJavascriptInterface")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val title = arguments?.getString(ArgumentsKey.ARGUMENTS_KEY_TITLE)
        val url = arguments?.getString(ArgumentsKey.ARGUMENTS_KEY_URL) ?: ""
        val path = arguments?.getString(ArgumentsKey.ARGUMENTS_KEY_PATH) ?: ""
        // getBoolean returns false when the key is missing.
        val isBack = arguments?.getBoolean(ArgumentsKey.ARGUMENTS_KEY_BACK) ?: false
        titleTv.text = title
        val leftPadding = ScreenUtils.dpToPx(requireContext(), 10f)
        val rightPadding = ScreenUtils.dpToPx(requireContext(), 10f)
        titleTv.setPadding(leftPadding, 0, rightPadding, 0)
        titleTv.maxLines = 1
        titleTv.ellipsize = TextUtils.TruncateAt.valueOf("END")
        back.visibility = if (isBack) View.VISIBLE else View.INVISIBLE
        // Close goes through the activity's back handling rather than finishing, so the host
        // decides what closing means.
        close.setClickAction {
            requireActivity().onBackPressed()
        }
        // Same plain join as the activity: "base" plus "/x" gives "base/x".
        if (path.isNotEmpty()) {
            NetworkInitializer.INSTANCE.getEnvironment()
            this.url = url + path
        } else {
            this.url = url
        }
        // The key listener reads webViewWrapper only when a key arrives, after this assignment has
        // finished. It consumes a back key-down only when goBack() returns true, and lets key-up
        // and other keys pass through.
        webViewWrapper = WebViewWrapper(webViewContainer, progressBar,
                                         View.OnKeyListener { _, keyCode, event ->
                                             if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                                                 webViewWrapper!!.goBack()
                                             } else {
                                                 false
                                             }
                                         }, null, null, 0x18)
        back.setClickAction {
            // A true result means history was unwound, so close is shown.
            if (webViewWrapper!!.goBack()) {
                close.visibility = View.VISIBLE
            } else {
                // popBackStack returns Unit, so the activity's back handling runs only when there
                // is no parent fragment or no child manager.
                parentFragment?.childFragmentManager?.popBackStack() ?: activity?.onBackPressed()
            }
        }
        // The cast throws ClassCastException if the host activity is not a YxBaseActivity.
        val yxBaseActivity = requireActivity() as YxBaseActivity
        webViewWrapper?.let {
            val jsInterface = JsInterface(yxBaseActivity)
            // The interface is attached only if the wrapper created a WebView; a null webView
            // skips it.
            it.webView?.addJavascriptInterface(jsInterface, "androidTest")
        }
        webViewWrapper?.loadUrl(this.url)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is detached before destroy(); a null parent would make the cast throw.
        // JavaScript is turned off and the history cleared first, so the page stops running before
        // teardown.
        webViewWrapper?.webView?.run {
            (this.parent as ViewGroup).removeView(this)
            stopLoading()
            settings.javaScriptEnabled = false
            clearHistory()
            clearView()
            removeAllViews()
            destroy()
        }
    }

    // Loads newUrl exactly as given, with no path joined, then installs callback as the wrapper's
    // finishCallback. The default callback does nothing.
    fun reloadUrl(newUrl: String, callback: () -> Unit = WebViewFragmentReloadUrlCallback) {
        val wrapper = webViewWrapper ?: return
        wrapper.webView?.loadUrl(newUrl)
        wrapper.finishCallback = callback
    }
}
