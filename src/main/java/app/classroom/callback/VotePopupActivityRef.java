/*
 * Wraps a ClassBaseActivity as the vote popup's ActivityPresenter, exposing the activity through
 * the public field.
 */
package app.classroom.callback;

import com.dravotec.cloundclass.activity.ClassBaseActivity;
import app.classroom.popup.vote.ActivityPresenter;

public final class VotePopupActivityRef implements ActivityPresenter {
    public final ClassBaseActivity activity;

    public VotePopupActivityRef(ClassBaseActivity classBaseActivity) {
        this.activity = classBaseActivity;
    }
}
