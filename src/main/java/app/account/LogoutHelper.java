/*
 * Logs the user out. It clears cookies, blanks the crash-report user id and its "sid" user data,
 * and blanks the stored user id. It then fires a logout request, posts a LogoutEvent on RxBus and
 * routes to the pad or phone user screen. The service behind the request is resolved from kodein
 * once, when the class loads.
 */
package app.account;

import android.annotation.SuppressLint;

import com.dravotec.huixue.library.data.channel.cache.impl.UserSpImpl;
import com.dravotec.huixue.library.data.repositories.impl.UserRepository;
import com.dravotec.huixue.library.data.repositories.impl.LogoutResult;
import com.github.salomonbrys.kodein.conf.ConfigurableKodein;
import com.tencent.bugly.crashreport.CrashReport;

import app.kodein.config.KodeinHolder;
import app.network.init.NetworkInitializer;
import com.app.common.net.result.ResultExtKt;
import com.dravotec.huixue.library.utils.rxbus.RxBus;
import com.dravotec.huixue.library.utils.rxbus.event.LogoutEvent;
import app.service.UploadService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.salomonbrys.kodein.TypeReference;

public final class LogoutHelper {
    public final static LogoutHelper INSTANCE = new LogoutHelper();
    /**
     * logout reads its userApi field through a cast to UserRepository, so the bound UploadService
     * must be one.
     */
    public final static UploadService userRepository;

    static {
        ConfigurableKodein kodein = KodeinHolder.kodein;
        kodein.getKodein();
        userRepository = kodein.Instance(new TypeReference<UploadService>() {}, null);
    }

    @SuppressLint("WrongConstant")
    public final void logout(boolean isPad) {
        NetworkInitializer.INSTANCE.clearCookies();
        CrashReport.setUserId("");
        ConfigurableKodein kodein = KodeinHolder.kodein;
        kodein.getKodein();
        // The Context resolved through ContextTypeToken is the one handed to removeUserData.
        CrashReport.removeUserData(kodein.Instance(new ContextTypeToken(), null), "sid");
        ConfigurableKodein kodein2 = KodeinHolder.kodein;
        kodein2.getKodein();
        ((UserSpImpl) kodein2.Instance(new ClassTypeToken(), null)).setUserId("");
        // handleResult gets false and LogoutResult.INSTANCE. Both subscriber lambdas are empty, so
        // the request runs without being awaited and its outcome or error never changes the steps
        // below.
        ResultExtKt.handleResult(((UserRepository) userRepository).userApi.logout(), false, LogoutResult.INSTANCE)
                .subscribe(result -> { }, error -> { });
        RxBus.post(LogoutEvent.create());
        // 268468224 = FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        if (isPad) {
            // isPad picks the pad route, otherwise the phone route; both clear the back stack with
            // the flags noted above.
            ARouter.getInstance().build("/hx_user/padUserActivity")
                    .withFlags(268468224)
                    .navigation();
        } else {
            ARouter.getInstance().build("/hx_user/phoneUserActivity")
                    .withFlags(268468224)
                    .navigation();
        }
    }
}
