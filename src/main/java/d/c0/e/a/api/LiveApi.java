/*
 * Retrofit interface for live sessions: one call stops a live session and another obtains an RTC
 * token. Both post a request body and send the user token as a header.
 */
package d.c0.e.a.api;

import app.network.BaseUrl;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import com.allalix.cp.base.entity.LiveStopReq;
import com.allalix.cp.base.entity.RTCTokenParams;
import com.allalix.cp.base.entity.RTCTokenResp;
import com.allalix.network.YxHttpResult;

import io.reactivex.Flowable;

@BaseUrl(baseUrl = "https://api.example/")
public interface LiveApi {
    /**
     * The payload is typed as Object, so callers get the YxHttpResult wrapper with no typed data.
     */
    @POST("sdk_api/live/stop")
    Flowable<YxHttpResult<Object>>  stopLive(@Body LiveStopReq liveStopReq, @Header("token") String token);

    /**
     * The RTCTokenResp returned here is the kind of value RenewTokenTask or JoinChannelTask can
     * hand to the engine as a token string.
     */
    @POST("sdk_api/live/rtc-token")
    Flowable<YxHttpResult<RTCTokenResp>>getRtcToken(@Body RTCTokenParams rtcTokenParams, @Header("token") String token);

}
