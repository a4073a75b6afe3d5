package app.classroom;

import android.widget.ImageButton;

import com.dravotec.saas.YxClassRoomActivity;
import com.dravotec.saas.ClassSessionListener;

import app.ids.ResourceIds;

/**
 * Shows the name popup for position, anchored to the student close button. It touches views, so it
 * must run on the UI thread.
 */
public final class ShowNamePopupTask implements Runnable {
    public final ClassSessionListener listener;
    public final int position;

    @Override
    public final void run() {
        this.listener.activity.namePop.show(this.position, (ImageButton) this.listener.activity._$_findCachedViewById(ResourceIds.id_student_close));
    }

    public ShowNamePopupTask(ClassSessionListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }
}
