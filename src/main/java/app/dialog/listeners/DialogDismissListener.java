/*
 * Adapts a Kotlin one-argument function to Android's dialog dismiss listener. Each dismiss passes
 * the DialogInterface to the function, and the function's return value is ignored.
 */
package app.dialog.listeners;

import android.content.DialogInterface;
import kotlin.jvm.functions.Function1;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final Function1 callback;

    public DialogDismissListener(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.callback.invoke(dialogInterface);
    }
}
