/*
 * Ends a request for the activity reached through owner.outer. Success and failure both dismiss
 * the loading popup, and failure also toasts the error.
 */
package app.classroom.callback;

import app.request.ResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class InnerActivityCallback implements ResultCallback {
    public final ActivityOwner owner;

    public InnerActivityCallback(ActivityOwner activityOwner) {
        this.owner = activityOwner;
    }

    @Override
    public void onFailure(String str) {
        // The popup is dismissed before the toast. A null error throws first and dismisses
        // nothing.
        if (str != null) {
            this.owner.outer.activity.dismissLoadingPopup();
            this.owner.outer.activity.toastOnUiThread(str);
            return;
        }
        Intrinsics.checkParameterIsNotNull(str, "err");
        throw null;
    }

    @Override
    public void onSuccess(Object obj) {
        this.owner.outer.activity.dismissLoadingPopup();
    }
}
