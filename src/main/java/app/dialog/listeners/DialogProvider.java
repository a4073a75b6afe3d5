/*
 * Interface for objects that expose an Android Dialog through getDialog.
 */
package app.dialog.listeners;

import android.app.Dialog;

public interface DialogProvider {
    Dialog getDialog();
}
