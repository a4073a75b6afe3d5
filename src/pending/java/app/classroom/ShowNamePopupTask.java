package app.classroom;

import android.widget.ImageButton;

import com.dravotec.saas.YxClassRoomActivity;
import com.dravotec.saas.YxClassRoomActivity$classSessionListener$1;

import app.ids.ResourceIds;

/**
 * Shows the name popup for position, anchored to the student close button. It touches views, so it
 * must run on the UI thread.
 */
public final class ShowNamePopupTask implements Runnable {
    public final YxClassRoomActivity$classSessionListener$1 listener;
    public final int position;

    @Override
    public final void run() {
        YxClassRoomActivity.access$getNamePop$p(this.listener.this$0).show(this.position, (ImageButton) this.listener.this$0._$_findCachedViewById(ResourceIds.id_student_close));
    }

    public ShowNamePopupTask(YxClassRoomActivity$classSessionListener$1 listener, int position) {
        this.listener = listener;
        this.position = position;
    }
}
