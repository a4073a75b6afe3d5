/*
 * Holds a single Android Dialog and lets callers set its dismiss listener, where each call
 * replaces any listener set before.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogWrapper {
    public final Dialog dialog;

    public DialogWrapper(Dialog dialog) {
        this.dialog = dialog;
    }

    public final void setDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.dialog.setOnDismissListener(onDismissListener);
    }
}
