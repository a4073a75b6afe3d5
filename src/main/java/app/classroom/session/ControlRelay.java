/*
 * Passes control-layer events on to a RoomDetailListener. loadRoomDetail registers a listener on
 * the manager. That listener sends each room-detail result to the session's ClassSessionListener
 * as an update, and then to the RoomDetailListener. Errors go only to ClassSessionListener.
 * onLiveStopped hands a stopped live id on as a live-ended event.
 */
package app.classroom.session;

import com.dravotec.saas.ClassSessionListener;
import com.allalix.cp.base.YxCPError;
import com.allalix.cp.base.entity.RoomDetailResp;
import com.allalix.cp.dataadapter.RTMDataAdapter;
import com.allalix.cp.dataadapter.YxMediaDataAdapter;
import com.allalix.yxclassplatform.ControlImpl;

import kotlin.jvm.internal.Intrinsics;

public final class ControlRelay implements RTMDataAdapter.LiveStateCallback {
    public final ControlImpl control;
    public final RoomDetailProvider.RoomDetailListener listener;

    public ControlRelay(ControlImpl controlImpl, RoomDetailProvider.RoomDetailListener roomDetailListener) {
        this.control = controlImpl;
        this.listener = roomDetailListener;
    }

    public void loadRoomDetail() {
        this.control.getManager().registerLiveStatusListener(new YxMediaDataAdapter.LiveStatusListener() {
            @Override
            public void onSuccess(RoomDetailResp roomDetailResp) {
                ((ClassSessionListener) control.classSessionListener).onRoomDetailUpdated(roomDetailResp);
                listener.onRoomDetail(roomDetailResp);
            }

            @Override
            public void onError(YxCPError yxCPError) {
                // Unlike MediaCallbackAdapter, this does not post to the main handler, so onError
                // runs on whatever thread the manager calls back on.
                if (yxCPError != null) {
                    ((ClassSessionListener) control.classSessionListener).onError(yxCPError);
                } else {
                    Intrinsics.checkParameterIsNotNull(yxCPError, "error");
                    throw null;
                }
            }
        });
    }

    public void onLiveStopped(String str) {
        // A null id never reaches the listener; the else branch throws instead.
        if (str != null) {
            listener.onLiveEnded(str);
        } else {
            Intrinsics.checkParameterIsNotNull(str, "liveId");
            throw null;
        }
    }
}
