/*
 * First stage of the login chain, turning a login HxResult into a Flowable of Boolean results. A
 * successful login's LoginData is kept while getBasicInfo is requested, and LoginInfoSaver then
 * saves both. A failed login short-circuits with one false result carrying its code and message.
 */
package app.service.impl;

import com.dravotec.huixue.library.data.channel.api.entities.request.LoginParam;
import com.dravotec.huixue.library.data.channel.api.entities.respond.LoginData;
import com.dravotec.huixue.library.data.net.core.HxResult;
import com.dravotec.huixue.library.data.repositories.impl.UserRepository;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResultMapper<T, R> implements Function {
    public final UserRepository userRepository;
    public final LoginParam loginParam;

    @Override
    public Object apply(Object it) {
        Flowable flowable;
        HxResult result = (HxResult) it;
        Intrinsics.checkParameterIsNotNull(result, "it");
        // Each input yields a Flowable, so the caller has to flatten it, for example with flatMap.
        if (result.getSuccess()) {
            Object data = result.getData();
            LoginData loginData;
            // A successful result with null data throws a NullPointerException.
            if (data == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                loginData = (LoginData) data;
                flowable = userRepository.userCenterService.getBasicInfo().map(new LoginInfoSaver<>(this, loginData));
                return flowable;
            }
        } else {
            flowable = Flowable.just(new HxResult(result.getCode(), result.getMsg(), false));
            return flowable;
        }
    }

    public LoginResultMapper(UserRepository userRepository, LoginParam loginParam) {
        this.userRepository = userRepository;
        this.loginParam = loginParam;
    }
}
