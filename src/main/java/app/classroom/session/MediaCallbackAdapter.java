/*
 * Adapts media-layer live-status callbacks to a RoomDetailListener. Each room-detail result goes
 * first to the control's ClassSessionListener as an update and then to the RoomDetailListener.
 * Each error is posted to the control's main handler before it reaches ClassSessionListener.
 */
package app.classroom.session;

import com.dravotec.saas.ClassSessionListener;
import com.allalix.cp.base.YxCPError;
import com.allalix.cp.base.entity.RoomDetailResp;
import com.allalix.cp.dataadapter.YxMediaDataAdapter;
import com.allalix.yxclassplatform.ControlImpl;

import kotlin.jvm.internal.Intrinsics;

public final class MediaCallbackAdapter implements YxMediaDataAdapter.LiveStatusListener {
    public final RoomDetailProvider.RoomDetailListener callback;
    public final ControlImpl control;

    public MediaCallbackAdapter(ControlImpl controlImpl, RoomDetailProvider.RoomDetailListener roomDetailListener) {
        this.control = controlImpl;
        this.callback = roomDetailListener;
    }

    @Override
    public void onSuccess(RoomDetailResp roomDetailResp) {
        ((ClassSessionListener) this.control.classSessionListener).onRoomDetailUpdated(roomDetailResp);
        this.callback.onRoomDetail(roomDetailResp);
    }

    @Override
    public void onError(final YxCPError yxCPError) {
        // Posting moves delivery to the main thread, and the error is held as a final so the
        // Runnable can read it later. A null error throws instead.
        if (yxCPError != null) {
            this.control.mainHandler.post(new Runnable() {
                @Override public final void run() {
                    ((ClassSessionListener) control.classSessionListener).onError(yxCPError);
                }
            });
        } else {
            Intrinsics.checkParameterIsNotNull(yxCPError, "error");
            throw null;
        }
    }
}
