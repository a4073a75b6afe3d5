/*
 * Fetches the room's detail by registering a live-status listener on the control's manager. A
 * success hands the detail to the session listener and, when it is present, copies its video mode
 * and class type onto the classroom activity. An error is reposted to the main handler.
 */
package app.classroom.session;

import com.dravotec.saas.YxClassRoomActivity;
import com.dravotec.saas.ClassSessionListener;
import com.allalix.cp.base.YxCPError;
import com.allalix.cp.base.entity.RoomDetailResp;
import com.allalix.cp.dataadapter.RTMDataAdapter;
import com.allalix.cp.dataadapter.YxMediaDataAdapter;
import com.allalix.yxclassplatform.ControlImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RoomDetailCallback implements RTMDataAdapter.ClassStateCallback {
    public final ControlImpl control;

    public RoomDetailCallback(ControlImpl manager) {
        control = manager;
    }

    public void requestRoomDetail() {
        control.getManager().registerLiveStatusListener(new YxMediaDataAdapter.LiveStatusListener() {

            @Override
            public void onSuccess(RoomDetailResp data) {
                ((ClassSessionListener) control.classSessionListener).onRoomDetailReceived(data);
                // The listener sees every reply, even a null one. Only a non-null detail updates
                // the activity, whose link-mic text is then rebuilt from the new values.
                if (data != null) {
                    YxClassRoomActivity activity = ((ClassSessionListener) control.classSessionListener).activity;
                    activity.mediaMode = data.getVideoMode();
                    activity.lianmaiModel = data.getClassType();
                    activity.reInitLinkMicText();
                }

            }

            @Override
            public void onError(YxCPError error) {
                if (error == null) {
                    Intrinsics.checkParameterIsNotNull(error, "error");
                    throw null;
                }
                // Unlike the success path, the error reaches the listener on the main handler's
                // thread.
                control.mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        ((ClassSessionListener) control.classSessionListener).onError(error);
                    }
                });
            }
        });
    }

}
