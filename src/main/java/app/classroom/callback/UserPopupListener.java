/*
 * Turns a choice in the chat user popup into an action: the chosen position i is looked up in the
 * activity's menuActionIds and passed to the activity's dealWithUserPopupAction.
 */
package app.classroom.callback;

import com.dravotec.cloundclass.activity.ClassBaseActivity;
import app.classroom.popup.chat.UserPopupCallback;

public final class UserPopupListener implements UserPopupCallback {
    public final ClassBaseActivity activity;

    public UserPopupListener(ClassBaseActivity classBaseActivity) {
        this.activity = classBaseActivity;
    }

    @Override
    public final void onActionSelected(int i) {
        ClassBaseActivity classBaseActivity = this.activity;
        // The lookup happens at selection time, so the popup's entries must line up with
        // menuActionIds as it stands then.
        ClassBaseActivity.access$dealWithUserPopupAction(classBaseActivity, classBaseActivity.menuActionIds.get(i));
    }
}
