/*
 * Dismiss callback for a dialog tied to one DeviceCheckPadFragment. When the dialog closes, it
 * stops the fragment's icon rotation animator.
 */
package app.devicecheck.listener;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;

import com.dravotec.cloundclass.devicecheck.DeviceCheckPadFragment;

public final class DeviceCheckFragmentDismissListener implements DialogInterface.OnDismissListener {
    public final DeviceCheckPadFragment fragment;

    public DeviceCheckFragmentDismissListener(DeviceCheckPadFragment deviceCheckPadFragment) {
        this.fragment = deviceCheckPadFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The animator is read when the dialog is dismissed, not when this listener is built. It
        // may be null if the rotation never started, hence the check.
        ObjectAnimator iconRotateAnimator = this.fragment.iconRotateAnimator;
        if (iconRotateAnimator != null) {
            iconRotateAnimator.cancel();
        }
    }
}
