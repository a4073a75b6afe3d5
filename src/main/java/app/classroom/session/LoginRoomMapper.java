/*
 * Turns the HTTP result of the login-room request into the next Flowable of an RxJava chain. When
 * the result code is 0, it stores the returned token in GlobalState's config and sets the RTC role
 * and room id in the shared RoomState from the login parameters. It then returns the call's RTM
 * login Flowable, built from the same parameters, the returned UserBaseInfo and the held YxRTM.
 * Any other code turns into a Flowable that fails with a LoginException.
 */
package app.classroom.session;

import com.allalix.cp.base.YxCPError;
import com.allalix.cp.base.YxCPErrorCode;
import com.allalix.cp.base.entity.LoginRoomParam;
import com.allalix.cp.base.entity.UserBaseInfo;
import com.allalix.cp.base.utils.LoginException;
import com.allalix.cp.base.yxrtm.YxRTM;
import com.allalix.network.YxHttpResult;
import com.allalix.yxclassplatform.NormalClassCall;
import app.rtc.GlobalState;
import app.rtc.RoomState;
import app.rtc.SaasCommandLogger;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public final class LoginRoomMapper<T, R> implements Function {
    public final LoginRoomParam param;
    public final YxRTM rtm;
    public final NormalClassCall call;

    public LoginRoomMapper(NormalClassCall normalClassCall, LoginRoomParam loginRoomParam, YxRTM yxRTM) {
        this.call = normalClassCall;
        this.param = loginRoomParam;
        this.rtm = yxRTM;
    }

    @Override
    public final Object apply(Object obj) {
        YxHttpResult yxHttpResult = (YxHttpResult) obj;
        // Only code 0 counts as success, and getData is cast to UserBaseInfo only on this path.
        if (yxHttpResult.getCode() == 0) {
            SaasCommandLogger.writeLog$default(SaasCommandLogger.INSTANCE, "saas", "login room api success", null, 4);
            GlobalState.config.setToken(((UserBaseInfo) yxHttpResult.getData()).getToken());
            // Role and room id are written to RoomState before the RTM login Flowable is created.
            RoomState.instance.getRtcParams().setRole(this.param.getRole().toRTCRole());
            RoomState.instance.getRtcParams().setRoomId(this.param.getRoomId());
            Flowable flowable;
            SaasCommandLogger.writeLog$default(SaasCommandLogger.INSTANCE, "saas", "login rtm action", null, 4);
            NormalClassCall normalClassCall = this.call;
            LoginRoomParam loginRoomParam = this.param;
            Object data = yxHttpResult.getData();
            flowable = normalClassCall.createRtmLoginFlowable(loginRoomParam, (UserBaseInfo) data, this.rtm);
            return flowable;
        }
        SaasCommandLogger.writeLog$default(SaasCommandLogger.INSTANCE, "saas", "login room api failed,code = " + yxHttpResult.getCode(), null, 4);
        YxCPError yxCPError;
        // A result code of -1 is reported with a fixed offset of 9999
        if (yxHttpResult.getCode() == -1) {
            yxCPError = new YxCPError(YxCPErrorCode.LoginRoomApiError, YxCPErrorCode.LoginRoomApiError.getCode() + 9999);
        } else {
            // The result code is added to the base code, so a result code of 5 gives the
            // LoginRoomApiError code plus 5.
            yxCPError = new YxCPError(YxCPErrorCode.LoginRoomApiError, YxCPErrorCode.LoginRoomApiError.getCode() + yxHttpResult.getCode());
        }
        // The failure is returned as an error Flowable rather than thrown, so it travels down the
        // stream's error path.
        Flowable flowable = Flowable.error(new LoginException(yxCPError));
        return flowable;
    }
}
