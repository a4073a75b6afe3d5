/*
 * Client-state setter plus a nested listener that receives room details and ended live ids.
 */
package app.classroom.session;

import com.allalix.cp.base.entity.RoomDetailResp;

public interface RoomDetailProvider extends ClientStateListener {
    interface RoomDetailListener {
        void onLiveEnded(String liveId);

        void onRoomDetail(RoomDetailResp roomDetail);
    }
}
