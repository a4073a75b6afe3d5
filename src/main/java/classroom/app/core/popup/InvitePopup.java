package classroom.app.core.popup;

import android.content.Context;

import app.classroom.popup.invite.ActivityPresenter;
import app.classroom.popup.invite.InviteListener;

/** The teacher's lianmai invitation; confirming it applies for lianmai. */
public class InvitePopup extends CCPopup {
    public InviteListener confirmListener;
    public ActivityPresenter cancelListener;

    public InvitePopup(Context context) {
        super(context);
    }

    @Override
    public void onConfirm() {
        dismiss();
        if (confirmListener != null) {
            confirmListener.applyForLianmai();
        }
    }
}
