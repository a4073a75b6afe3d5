/*
 * Captures a context, text, duration and vertical offset and passes them to CommonUtils.showToast
 * when run, so the call can be handed to a Handler or thread as a Runnable.
 */
package app.replay.ui.toast;

import android.content.Context;

public final class ToastRunnable implements Runnable {
    public final Context context;
    public final String text;
    public final int duration;
    public final int yOffset;

    @Override
    public void run() {
        CommonUtils.showToast(context, text, duration, yOffset);
    }

    public ToastRunnable(Context context, String text, int duration, int yOffset) {
        this.context = context;
        this.text = text;
        this.duration = duration;
        this.yOffset = yOffset;
    }
}
