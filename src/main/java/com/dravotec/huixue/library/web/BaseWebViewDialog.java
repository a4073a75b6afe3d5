/*
 * Base dialog fragment that hosts a WebView and a progress bar, sized relative to the screen.
 * Subclasses supply both view ids through getWebViewId and getProgressBarId. onViewCreated looks
 * them up, attaches a progress chrome client, turns on JavaScript and DOM storage, and applies
 * cancelDisabled to cancelling, outside touches and the back key. onDestroyView destroys the
 * WebView and clears the view cache, which _$_findCachedViewById fills lazily.
 */
package com.dravotec.huixue.library.web;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.dravotec.huixue.library.base.mvp.BaseDialogFragment;

import com.dravotec.huixue.library.utils.ScreenUtils;
import app.web.ProgressChromeClient;

import java.util.HashMap;

public abstract class BaseWebViewDialog extends BaseDialogFragment {
    /**
     * Must be set before onViewCreated to affect the dialog's cancel flags, which are read there
     * once; the key listener reads it again on each key press.
     */
    public boolean cancelDisabled;
    public HashMap viewCache28;
    public ProgressBar progressBar;
    public WebView webView;

    @Override
    public int getDialogHeight() {
        Context requireContext = requireContext();
        // Four fifths of the screen height, for example 2000 px gives 1600.
        return (ScreenUtils.INSTANCE.getScreenHeight(requireContext) * 4) / 5;
    }

    @Override
    public int getDialogWidth() {
        Context requireContext = requireContext();
        // Width is a third of the screen width but never less than 310 dp in pixels; a 2400 px
        // wide screen gives 800, which is used only if it exceeds that minimum.
        int b = ScreenUtils.INSTANCE.getScreenWidth(requireContext) / 3;
        FragmentActivity requireActivity = requireActivity();
        int c = ScreenUtils.INSTANCE.dpToPx(requireActivity, 310);
        return b < c ? c : b;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.webView = (WebView) view.findViewById(getWebViewId());
        this.progressBar = (ProgressBar) view.findViewById(getProgressBarId());
        WebView webView2 = this.webView;
        // The id may match no WebView, in which case no settings are applied and later destroy is
        // skipped.
        if (webView2 != null) {
            webView2.setWebChromeClient(new ProgressChromeClient(this, webView2));
            WebSettings settings = webView2.getSettings();
            settings.setTextSize(WebSettings.TextSize.NORMAL);
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setDefaultTextEncodingName("UTF-8");
            // -1 is WebSettings.LOAD_DEFAULT, the normal cache behavior.
            settings.setCacheMode(-1);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        // No dialog object may exist, so the cancel handling is skipped in that case.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(!this.cancelDisabled);
            dialog.setCanceledOnTouchOutside(!this.cancelDisabled);
            // The back key is swallowed while cancelling is disabled
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Other keys, and the back key while cancelling is allowed, return false
                        // so default handling still runs.
                        return BaseWebViewDialog.this.isCancelDisabled();
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        WebView webView2 = this.webView;
        if (webView2 != null) {
            // The field keeps the destroyed instance until the next onViewCreated assigns a new
            // one.
            webView2.destroy();
        }
        // Clearing drops views that belong to the destroyed hierarchy so later lookups search the
        // new one.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache28;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.viewCache28 == null) {
            this.viewCache28 = new HashMap();
        }
        // A cached null counts as a miss, so ids that are not found are searched again on each
        // call.
        View view = (View) this.viewCache28.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // Before the view exists or after it is gone, returns null without caching anything.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache28.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public abstract int getWebViewId();

    public abstract int getProgressBarId();

    public final ProgressBar getProgressBar() {
        return this.progressBar;
    }

    public final boolean isCancelDisabled() {
        return this.cancelDisabled;
    }
}
