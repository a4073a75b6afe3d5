/*
 * Retrofit interface that fetches a list of gateway strings with a GET request, authorized only by
 * a token header.
 */
package d.c0.e.a.api;

import app.network.BaseUrl;

import retrofit2.http.GET;
import retrofit2.http.Header;

import com.allalix.network.YxHttpResult;

import java.util.List;

import io.reactivex.Flowable;

@BaseUrl(baseUrl = "https://api.example/")
public interface GatewayApi
{

    /**
     * A GET carries no body here, so the token header is the only input the call takes.
     */
    @GET("sdk_api/gateway/list")
    Flowable<YxHttpResult<List<String>>>  getGatewayList(@Header("token") String token);
}
