/*
 * Wraps a ClassBaseActivity as the invite popup's ActivityPresenter, so ClassActivityCallback can
 * reach the activity through the public field.
 */
package app.classroom.callback;

import com.dravotec.cloundclass.activity.ClassBaseActivity;
import app.classroom.popup.invite.ActivityPresenter;

public final class ClassActivityRef implements ActivityPresenter {
    public final ClassBaseActivity activity;

    public ClassActivityRef(ClassBaseActivity classBaseActivity) {
        this.activity = classBaseActivity;
    }
}
