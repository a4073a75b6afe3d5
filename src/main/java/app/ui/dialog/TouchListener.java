/*
 * Dismisses the host on the first touch of a gesture.
 */
package app.ui.dialog;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * 触摸，消失，不拦截
 */
public final class TouchListener implements View.OnTouchListener {

    public TouchListener(BottomDialog host) {
        this.host = host;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Only ACTION_DOWN dismisses, so the later move and up events of the same gesture do not
        // call dismiss again.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            host.dismiss();
        }
        return false;
    }

    public final BottomDialog host;
}
