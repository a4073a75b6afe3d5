package classroom.app.core.popup;

import android.content.Context;

/** Shown while a classroom request is on its way. */
public class LoadingPopup extends CCPopup {
    public LoadingPopup(Context context) {
        super(context);
    }
}
