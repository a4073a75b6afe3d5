package d.c0.e.a.api;

import b0.t.e;
import b0.t.h;

import com.allalix.network.YxHttpResult;

import java.util.List;

import r.a.f;

public interface GatewayApi
{

    /**
     * Needs only the token and returns the gateway list as plain strings.
     */
    @e("sdk_api/gateway/list")
    f<YxHttpResult<List<String>>>  getGatewayList(@h("token") String token);
}
