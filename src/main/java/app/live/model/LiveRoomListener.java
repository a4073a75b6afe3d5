/*
 * Receives the room-detail result and compares the returned live id with the one held in
 * RoomState. On a mismatch it reports CommondAndLiveIdNotMatchError to every AdapterListener of
 * the connection listener's adapter. Otherwise it has each of those listeners register a
 * RoomDetailCallback through its manager. Errors from the request are only null-checked.
 */
package app.live.model;

import com.allalix.cp.base.YxCPError;
import com.allalix.cp.base.YxCPErrorCode;
import com.allalix.cp.base.entity.LiveParams;
import com.allalix.cp.base.entity.RoomDetailResp;
import com.allalix.cp.dataadapter.RTMDataAdapter;
import com.allalix.cp.dataadapter.YxMediaDataAdapter;
import com.allalix.yxclassplatform.ControlImpl;

import app.rtc.RoomState;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Description : 监听获取课堂详情
 */
public final class LiveRoomListener implements YxMediaDataAdapter.LiveStatusListener {

    public final RTMDataAdapter.ConnectionListener dataAdapterListener;


    @Override
    public void onSuccess(RoomDetailResp data) {
        // A null response, or one without live params, returns without notifying any listener.
        if (data != null) {
            LiveParams live = data.getLive();
            if (live != null) {

                // The mismatch branch needs a non-empty stored id: stored "x" with returned "abc"
                // reports an error, but stored "" with returned "abc" takes the register branch.
                if (RoomState.instance.getLiveId().length() > 0 && !Intrinsics.areEqual(live.getId(), RoomState.instance.getLiveId())) {
                    Iterator iterator = this.dataAdapterListener.getAdapter().getListeners().iterator();

                    while(iterator.hasNext()) {
                        ControlImpl.AdapterListener listener = (ControlImpl.AdapterListener)iterator.next();
                        // The error's second argument is this error code's own code plus one.
                        listener.onError( new YxCPError(YxCPErrorCode.CommondAndLiveIdNotMatchError, YxCPErrorCode.CommondAndLiveIdNotMatchError.getCode() + 1));

                    }

                }else {

                    Iterator iterator = this.dataAdapterListener.getAdapter().getListeners().iterator();

                    while(iterator.hasNext()) {
                        ControlImpl.AdapterListener listener = (ControlImpl.AdapterListener)iterator.next();

                        // Each listener gets its own RoomDetailCallback wrapping itself,
                        // registered through its outer object's manager.
                        listener.outer.getManager().registerLiveStatusListener(new ControlImpl.AdapterListener.RoomDetailCallback(listener));
                    }
                }
            }
        }
    }

    @Override
    public void onError(YxCPError error) {
        // A null error throws; any other error is ignored, so a failed request leaves the adapter
        // listeners unnotified.
        if (error == null) {
            Intrinsics.checkParameterIsNotNull(error, "error");
            throw null;
        }
    }

    public LiveRoomListener(RTMDataAdapter.ConnectionListener dataAdapterListener) {
        this.dataAdapterListener = dataAdapterListener;
    }
}
