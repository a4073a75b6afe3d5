/*
 * Runnable that checks whether the app's notifications are enabled when it runs. If they are not,
 * it shows a dialog built with a CheckIsOpenedOrRequestCallback for the same activity.
 */
package app.main.notify;

import android.os.Build;
import android.support.v4.app.NotificationManagerCompat;

import com.dravotec.huixue.library.utils.notification.CheckIsOpenedOrRequestCallback;
import com.dravotec.huixue.pad.main.MainActivity;

import app.ui.dialog.DialogHelper;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationCheckTask implements Runnable {
    public final MainActivity activity;

    public NotificationCheckTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        // The constructor stores the activity without a check, so a null activity fails only when
        // run is called.
        if (activity == null) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            throw null;
        }
        // Defaults to enabled, so SDK levels below 19 never show the dialog.
        boolean area = true;
        if (Build.VERSION.SDK_INT >= 19) {
            NotificationManagerCompat compat = NotificationManagerCompat.from(activity);
            Intrinsics.checkExpressionValueIsNotNull(compat, "NotificationManagerCompat.from(context)");
            area = compat.areNotificationsEnabled();
        }
        // The dialog is created and shown only in the disabled case; nothing happens when
        // notifications are on.
        if (!area) {
            DialogHelper.show(DialogHelper.create(activity, new CheckIsOpenedOrRequestCallback(activity)).dialog);
        }
    }
}
