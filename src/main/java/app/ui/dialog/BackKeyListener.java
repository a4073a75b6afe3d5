/*
 * Lets the back key dismiss the host dialog, but only while its root view is attached.
 */
package app.ui.dialog;

import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * 监听后退按键，退出
 */
public final class BackKeyListener implements View.OnKeyListener {

    public BackKeyListener(BottomDialog host) {
        this.host = host;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intrinsics.checkParameterIsNotNull(event, "event");
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // With the root detached, or on the key's ACTION_UP, this returns false, so the
                // back key passes on to other handlers.
                if (host.isRootAttached()) {
                    host.dismiss();
                    return true;
                }
            }
        }
        return handled;
    }

    public final BottomDialog host;
}
