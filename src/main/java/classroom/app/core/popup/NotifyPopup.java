package classroom.app.core.popup;

import android.content.Context;

import app.classroom.popup.notify.ActivityPresenter;

/** A notice to the student (contentText, tipText). */
public class NotifyPopup extends CCPopup {
    public ActivityPresenter listener;

    public NotifyPopup(Context context) {
        super(context);
    }
}
