/*
 * Declares the Retrofit calls for the user's profile: reading and updating basic info, changing
 * the avatar and password, and reading extended stats. basic-info is read with GET and written
 * with PUT using the same UserBasicInfoData type, so an object fetched by one can be edited and
 * sent back through the other.
 */
package d.a.a.a.m.f.api;

import app.network.BaseUrl;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

import com.dravotec.huixue.library.data.channel.api.entities.request.AvatarParams;
import com.dravotec.huixue.library.data.channel.api.entities.request.PasswordParams;
import com.dravotec.huixue.library.data.channel.api.entities.respond.ExtendInfo;
import com.dravotec.huixue.library.data.channel.api.entities.respond.UserBasicInfoData;
import com.dravotec.huixue.library.data.net.core.HxResult;

import io.reactivex.Flowable;

@BaseUrl(baseUrl = "https://service.example/v1/user-center/")
public interface UserCenterApi {
    @GET("basic-info")
    Flowable<HxResult<UserBasicInfoData>> getBasicInfo();

    /**
     * PUT sends the whole AvatarParams object as the body. Only the result wrapper comes back.
     */
    @PUT("avatar")
    Flowable<HxResult<Object>> updateAvatar(@Body AvatarParams params);

    @PUT("password")
    Flowable<HxResult<Object>> updatePassword(@Body PasswordParams params);

    @PUT("basic-info")
    Flowable<HxResult<Object>> updateBasicInfo(@Body UserBasicInfoData userInfo);

    /**
     * Takes no parameters and returns ExtendInfo inside the usual result wrapper.
     */
    @GET("extend-stat-info")
    Flowable<HxResult<ExtendInfo>> getExtendStats();
}
