/*
 * Relays the dialog's dismissal to the host's optional dismiss callback. Only the host is kept
 * from the constructor.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 隐藏时回调
 */
public final class DismissHandler implements DialogInterface.OnDismissListener {

    public DismissHandler(Dialog dialog, BottomDialog host, ViewGroup decorView) {
        this.host = host;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The callback is read when dismissal happens, so one set after construction still runs. A
        // null callback is skipped.
        Function0<Unit> callback = host.dismissCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    public final BottomDialog host;
}
