package d.c0.e.a.api;

import b0.t.a;
import b0.t.h;
import b0.t.n_2;

import com.allalix.cp.base.entity.LiveStopReq;
import com.allalix.cp.base.entity.RTCTokenParams;
import com.allalix.cp.base.entity.RTCTokenResp;
import com.allalix.network.YxHttpResult;

import r.a.f;

/**
 * Both calls send the session token; stopLive carries no typed payload back.
 */
public interface LiveApi {
    @n_2("sdk_api/live/stop")
    f<YxHttpResult<Object>>  stopLive(@a LiveStopReq liveStopReq, @h("token") String token);

    /**
     * The returned RTCTokenResp is the only typed result in this interface.
     */
    @n_2("sdk_api/live/rtc-token")
    f<YxHttpResult<RTCTokenResp>>getRtcToken(@a RTCTokenParams rtcTokenParams, @h("token") String token);

}
