/*
 * Dismiss callback for a dialog shown by one DeviceCheckActivity. When the dialog closes, it stops
 * that activity's microphone animator.
 */
package app.devicecheck.listener;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;

import com.dravotec.cloundclass.devicecheck.DeviceCheckActivity;

public final class DeviceCheckActivityDismissListener implements DialogInterface.OnDismissListener {
    public final DeviceCheckActivity activity;

    public DeviceCheckActivityDismissListener(DeviceCheckActivity deviceCheckActivity) {
        this.activity = deviceCheckActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The animator is read when the dialog is dismissed, not at construction. The null check
        // covers an activity whose animator was never created.
        ObjectAnimator micAnimator = this.activity.micAnimator;
        if (micAnimator != null) {
            micAnimator.cancel();
        }
    }
}
