package d.c0.e.a.api;

import b0.t.a;
import b0.t.h;
import b0.t.n_2;

import com.allalix.cp.base.entity.HeartBeatReq;
import com.allalix.cp.base.entity.RoomDetailResp;
import com.allalix.cp.base.entity.RoomUsersReq;
import com.allalix.cp.base.entity.RoomUsersResp;
import com.allalix.cp.base.entity.SyncBoardReq;
import com.allalix.cp.base.entity.SyncBoardResp;
import com.allalix.network.YxHttpResult;

import r.a.f;

public interface RoomApi
{
    /**
     * The heartbeat result is untyped Object, so callers can only check success.
     */
    @n_2("sdk_api/heartbeat")
    f<YxHttpResult<Object>>        heartbeat(@a HeartBeatReq req, @h("token") String token);

    @n_2("sdk_api/room/users")
    f<YxHttpResult<RoomUsersResp>> getRoomUsers(@a RoomUsersReq req, @h("token") String token);

    @n_2("sdk_api/room/sync-whiteboard")
    f<YxHttpResult<SyncBoardResp>> syncWhiteboard(@a SyncBoardReq req, @h("token") String token);

    /**
     * No request object is sent, so the room is identified by the token alone.
     */
    @n_2("sdk_api/room/detail")
    f<YxHttpResult<RoomDetailResp>>getRoomDetail(@h("token") String token);

}
