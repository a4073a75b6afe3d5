/*
 * Retrofit interface for signing in and out. Both calls carry deviceType and deviceInfo headers,
 * but only logout sends a token.
 */
package d.c0.e.a.api;

import app.network.BaseUrl;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import com.allalix.cp.base.entity.LoginReq;
import com.allalix.cp.base.entity.UserBaseInfo;
import com.allalix.network.YxHttpResult;

import io.reactivex.Flowable;

@BaseUrl(baseUrl = "https://api.example/")
public interface LoginApi
{
    /**
     * This is the only call in the package that needs no token header, so it can run before any
     * token is held; the credentials travel in the LoginReq body.
     */
    @POST("sdk_api/login")
    Flowable<YxHttpResult<UserBaseInfo>> login(@Body LoginReq loginReq, @Header("deviceType") String deviceType, @Header("deviceInfo") String deviceInfo);

    /**
     * Logout sends no body; the token and both device headers make up the whole request.
     */
    @POST("sdk_api/logout")
    Flowable<YxHttpResult<Object>>       logout(@Header("token") String token, @Header("deviceType") String deviceType, @Header("deviceInfo") String deviceInfo);
}
