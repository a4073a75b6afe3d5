/*
 * Retrofit interface for room operations: a heartbeat, listing room users, syncing the whiteboard,
 * and reading room details. Each call sends the token header and emits a YxHttpResult through a
 * Flowable.
 */
package d.c0.e.a.api;

import app.network.BaseUrl;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import com.allalix.cp.base.entity.HeartBeatReq;
import com.allalix.cp.base.entity.RoomDetailResp;
import com.allalix.cp.base.entity.RoomUsersReq;
import com.allalix.cp.base.entity.RoomUsersResp;
import com.allalix.cp.base.entity.SyncBoardReq;
import com.allalix.cp.base.entity.SyncBoardResp;
import com.allalix.network.YxHttpResult;

import io.reactivex.Flowable;

@BaseUrl(baseUrl = "https://api.example/")
public interface RoomApi
{
    /**
     * The heartbeat result is typed as Object, so only the wrapper of the response is usable.
     */
    @POST("sdk_api/heartbeat")
    Flowable<YxHttpResult<Object>>        heartbeat(@Body HeartBeatReq req, @Header("token") String token);

    @POST("sdk_api/room/users")
    Flowable<YxHttpResult<RoomUsersResp>> getRoomUsers(@Body RoomUsersReq req, @Header("token") String token);

    /**
     * The request and response types are specific to whiteboard sync and are not shared with the
     * user or detail calls.
     */
    @POST("sdk_api/room/sync-whiteboard")
    Flowable<YxHttpResult<SyncBoardResp>> syncWhiteboard(@Body SyncBoardReq req, @Header("token") String token);

    /**
     * getRoomDetail takes no body at all, so the token header alone picks the room the server
     * returns.
     */
    @POST("sdk_api/room/detail")
    Flowable<YxHttpResult<RoomDetailResp>>getRoomDetail(@Header("token") String token);

}
