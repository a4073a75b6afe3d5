/*
 * Ends a request started through a ClassActivityRef. Both outcomes dismiss the activity's loading
 * popup, and a failure also shows its error text as a toast.
 */
package app.classroom.callback;

import app.request.ResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ClassActivityCallback implements ResultCallback {
    public final ClassActivityRef activityRef;

    public ClassActivityCallback(ClassActivityRef classActivityRef) {
        this.activityRef = classActivityRef;
    }

    @Override
    public void onFailure(String str) {
        // A null error throws before anything is dismissed, which leaves the loading popup on
        // screen.
        if (str != null) {
            this.activityRef.activity.dismissLoadingPopup();
            this.activityRef.activity.toastOnUiThread(str);
            return;
        }
        Intrinsics.checkParameterIsNotNull(str, "err");
        throw null;
    }

    @Override
    public void onSuccess(Object obj) {
        this.activityRef.activity.dismissLoadingPopup();
    }
}
