package d.c0.e.a.api;

import b0.t.a;
import b0.t.h;
import b0.t.n_2;

import com.allalix.cp.base.entity.LoginReq;
import com.allalix.cp.base.entity.UserBaseInfo;
import com.allalix.network.YxHttpResult;

import r.a.f;

public interface LoginApi
{
    /**
     * Login carries no token, only the device fields.
     */
    @n_2("sdk_api/login")
    f<YxHttpResult<UserBaseInfo>> login(@a LoginReq loginReq, @h("deviceType") String deviceType, @h("deviceInfo") String deviceInfo);

    /**
     * Logout sends the token together with the same device fields.
     */
    @n_2("sdk_api/logout")
    f<YxHttpResult<Object>>       logout(@h("token") String token, @h("deviceType") String deviceType, @h("deviceInfo") String deviceInfo);
}
