/*
 * Second stage of the login chain: LoginResultMapper feeds it the basic-info result for a
 * successful login. On success it stores the login parameters, login data and basic info through
 * the user cache and emits an HxResult of true; on failure it emits false. The code and message
 * are copied from the incoming result either way.
 */
package app.service.impl;

import com.dravotec.huixue.library.data.channel.api.entities.request.LoginParam;
import com.dravotec.huixue.library.data.channel.api.entities.respond.LoginData;
import com.dravotec.huixue.library.data.channel.api.entities.respond.UserBasicInfoData;
import com.dravotec.huixue.library.data.channel.cache.impl.UserSpImpl;
import com.dravotec.huixue.library.data.net.core.HxResult;

import app.cache.api.UserCacheSource;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class LoginInfoSaver<T, R> implements Function<T, R> {
    public final LoginResultMapper loginSource;

    public final LoginData loginData;

    @Override
    public Object apply(Object infoResult) {
        HxResult result = (HxResult) infoResult;
        Intrinsics.checkParameterIsNotNull(result, "infoResult");
        HxResult savedResult;
        if (result.getSuccess()) {
            Object data = result.getData();
            // A successful result without data throws a NullPointerException instead of saving
            // anything.
            if (data == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                UserBasicInfoData userBasicInfoData = (UserBasicInfoData) data;
                // The user cache is reached through the LoginResultMapper and must be a
                // UserSpImpl, or the cast fails.
                UserCacheSource userCacheSource = loginSource.userRepository.userCacheSource;
                LoginParam loginParam = loginSource.loginParam;
                ((UserSpImpl) userCacheSource).saveLoginInfo(loginParam, this.loginData, userBasicInfoData);
                savedResult = new HxResult<Boolean>(result.getCode(), result.getMsg(), true);
                return savedResult;
            }
        } else {
            savedResult = new HxResult(result.getCode(), result.getMsg(), false);
            return savedResult;
        }
    }

    public LoginInfoSaver(LoginResultMapper loginSource, LoginData loginData) {
        super();
        this.loginSource = loginSource;
        this.loginData = loginData;
    }
}
