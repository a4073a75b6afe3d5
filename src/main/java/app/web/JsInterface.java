/*
 * Bridges a page's JavaScript into the activity: the page calls InvalidCookie, and a re-login
 * dialog is shown on the UI thread.
 */
package app.web;

import android.webkit.JavascriptInterface;

import com.dravotec.huixue.library.web.ShowReLoginDialogListener;
import com.allalix.base.YxBaseActivity;

import app.ui.dialog.DialogHelper;

import kotlin.jvm.internal.Intrinsics;

public final class JsInterface {
    public final YxBaseActivity activity;

    public JsInterface(YxBaseActivity activity) {
        if (activity != null) {
            this.activity = activity;
        } else {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            throw null;
        }
    }

    /**
     * Called by page script by this exact name. JavaScript bridge calls run off the main thread,
     * so dialog work is posted to the UI thread.
     */
    @JavascriptInterface
    public final void InvalidCookie() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                DialogHelper.show(DialogHelper.buildDialog(JsInterface.this.activity, new ShowReLoginDialogListener(JsInterface.this)).dialog);
            }
        });
    }
}
