/*
 * Wraps a ClassBaseActivity as the notify popup's ActivityPresenter, so holders of the presenter
 * can reach the activity directly.
 */
package app.classroom.callback;

import com.dravotec.cloundclass.activity.ClassBaseActivity;
import app.classroom.popup.notify.ActivityPresenter;

public final class NotifyPopupActivityRef implements ActivityPresenter {
    public final ClassBaseActivity activity;

    public NotifyPopupActivityRef(ClassBaseActivity classBaseActivity) {
        this.activity = classBaseActivity;
    }
}
