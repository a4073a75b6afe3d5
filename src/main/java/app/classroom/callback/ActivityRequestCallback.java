/*
 * Reports a request result to the student activity: both outcomes hide the loading popup, then
 * success re-applies the lianmai state and failure toasts the error text.
 */
package app.classroom.callback;

import com.dravotec.cloundclass.activity.StudentActivity;
import app.barley.BarLeyCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityRequestCallback implements BarLeyCallback<Void> {
    public final StudentActivity activity;

    @Override
    public void onSuccess(Void result) {
        this.activity.dismissLoadingPopup();
        StudentActivity studentActivity = this.activity;
        // Passes the activity's current lianmaiState back into its own update method.
        studentActivity.updateLianmaiState(studentActivity.lianmaiState);
    }

    @Override
    public void onFailure(String err) {
        if (err != null) {
            this.activity.dismissLoadingPopup();
            this.activity.toastOnUiThread(err);
            return;
        }
        // A null message is not shown; Kotlin's parameter check throws instead, so the following
        // throw is never reached.
        Intrinsics.checkParameterIsNotNull(err, "err");
        throw null;
    }

    public ActivityRequestCallback(StudentActivity studentActivity) {
        this.activity = studentActivity;
    }
}
