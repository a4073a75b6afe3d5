/*
 * Declares the Retrofit calls for account sessions and recovery. login posts credentials to
 * sessions, and logout sends DELETE to that same path. register creates an account, and two calls
 * request verification codes for sign-up and password retrieval. Every call except login returns
 * an untyped HxResult.
 */
package d.a.a.a.m.f.api;

import app.network.BaseUrl;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;

import com.dravotec.huixue.library.data.channel.api.entities.request.LoginParam;
import com.dravotec.huixue.library.data.channel.api.entities.request.RegisterParam;
import com.dravotec.huixue.library.data.channel.api.entities.request.ResetPasswordParam;
import com.dravotec.huixue.library.data.channel.api.entities.request.VCodeParam;
import com.dravotec.huixue.library.data.channel.api.entities.respond.LoginData;
import com.dravotec.huixue.library.data.net.core.HxResult;

import io.reactivex.Flowable;

@BaseUrl(baseUrl = "https://service.example/v1/users/")
public interface UserAccountApi {
    /**
     * Sends no body or parameter. It differs from login only in HTTP method.
     */
    @DELETE("sessions")
    Flowable<HxResult<Object>> logout();

    @POST("sessions")
    Flowable<HxResult<LoginData>> login(@Body LoginParam params);

    /**
     * RegisterParam is the whole request body. Nothing is typed in the reply.
     */
    @POST("register")
    Flowable<HxResult<Object>> register(@Body RegisterParam params);

    @POST("retrieving-password")
    Flowable<HxResult<Object>> resetPassword(@Body ResetPasswordParam params);

    /**
     * sendRetrievalVCode and sendSignUpVCode take the same VCodeParam and differ only in path.
     */
    @POST("retrieving-vcodes")
    Flowable<HxResult<Object>> sendRetrievalVCode(@Body VCodeParam params);

    @POST("sign-up-vcodes")
    Flowable<HxResult<Object>> sendSignUpVCode(@Body VCodeParam params);
}
