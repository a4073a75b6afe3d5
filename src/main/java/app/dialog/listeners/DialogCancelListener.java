/*
 * Adapts a Kotlin one-argument function to Android's dialog cancel listener. Each cancel passes
 * the DialogInterface to the function, and the function's return value is ignored.
 */
package app.dialog.listeners;

import android.content.DialogInterface;
import kotlin.jvm.functions.Function1;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final Function1 callback;

    public DialogCancelListener(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.callback.invoke(dialogInterface);
    }
}
