package app.classroom;

import android.widget.TextView;

import com.dravotec.saas.YxClassRoomActivity;
import com.dravotec.saas.ClassSessionListener;
import com.dravotec.saas.entity.MessageEvent;
import com.dravotec.saas.entity.MessageType;
import com.allalix.yxclassplatform.ClassSessionImpl;

import app.ids.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

/**
 * Posts a leave event for userName, then refreshes the member-count label. It touches views, so it
 * must run on the UI thread.
 */
public final class UserLeaveTask implements Runnable {
    public final ClassSessionListener listener;
    public final String userName;

    @Override
    public final void run() {
        this.listener.activity.bus.post(new MessageEvent(MessageType.SET_USER_LEAVE.getValue(), this.userName, ""));
        TextView userCountView = (TextView) this.listener.activity._$_findCachedViewById(ResourceIds.id_top_class_users);
        Intrinsics.checkExpressionValueIsNotNull(userCountView, "id_top_class_users");
        // The label is the room state followed by a fixed suffix meaning room members.
        userCountView.setText(((ClassSessionImpl) this.listener.activity.classSession).getRoomState() + "个房间成员");
    }

    public UserLeaveTask(ClassSessionListener listener, String userName) {
        this.listener = listener;
        this.userName = userName;
    }
}
