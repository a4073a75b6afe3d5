/*
 * Wraps another Handler and delegates each message to it. Any Throwable is caught and logged with
 * its message instead of propagating out of the message loop.
 */
package app.replay.ui.toast;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.text.SignedText;

public class SafeToastHandler extends Handler {
    public Handler target;

    public SafeToastHandler(Handler target) {
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            target.handleMessage(msg);
        } catch (Throwable e) {
            Log.e("ToastHandlerProxy", SignedText.of("toast error: ").append(e.getMessage()).toString());
        }
    }
}
