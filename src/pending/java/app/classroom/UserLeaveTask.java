package app.classroom;

import android.widget.TextView;

import com.dravotec.saas.YxClassRoomActivity;
import com.dravotec.saas.YxClassRoomActivity$classSessionListener$1;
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
    public final YxClassRoomActivity$classSessionListener$1 listener;
    public final String userName;

    @Override
    public final void run() {
        this.listener.this$0.bus.post(new MessageEvent(MessageType.SET_USER_LEAVE.getValue(), this.userName, ""));
        TextView userCountView = (TextView) this.listener.this$0._$_findCachedViewById(ResourceIds.id_top_class_users);
        Intrinsics.checkExpressionValueIsNotNull(userCountView, "id_top_class_users");
        // The label is the room state followed by a fixed suffix meaning room members.
        userCountView.setText(((ClassSessionImpl) YxClassRoomActivity.access$getClassSession$p(this.listener.this$0)).getRoomState() + "个房间成员");
    }

    public UserLeaveTask(YxClassRoomActivity$classSessionListener$1 listener, String userName) {
        this.listener = listener;
        this.userName = userName;
    }
}
