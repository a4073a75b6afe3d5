/*
 * Wraps a ClassBaseActivity as the named popup's ActivityPresenter, exposing the activity through
 * the public field.
 */
package app.classroom.callback;

import com.dravotec.cloundclass.activity.ClassBaseActivity;
import app.classroom.popup.named.ActivityPresenter;

public final class NamedPopupActivityRef implements ActivityPresenter {
    public final ClassBaseActivity activity;

    public NamedPopupActivityRef(ClassBaseActivity classBaseActivity) {
        this.activity = classBaseActivity;
    }
}
