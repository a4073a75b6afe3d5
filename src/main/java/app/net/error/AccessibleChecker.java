/*
 * Result checker that looks only at the result code. It never blocks a result, and as a side
 * effect it posts an AccessInvalidEvent on RxBus when the code is 1005.
 */
package app.net.error;

import com.allalix.network.AccessibleCheckResult;
import com.allalix.network.YxHttpResult;

import com.dravotec.huixue.library.utils.rxbus.RxBus;
import com.dravotec.huixue.library.utils.rxbus.event.AccessInvalidEvent;

import kotlin.jvm.internal.Intrinsics;

import app.network.ResultChecker;

public final class AccessibleChecker implements ResultChecker {
    public AccessibleCheckResult checkResult(YxHttpResult<Object> result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        // result code 1005 is announced app-wide, the result still counts as accessible
        if (result.getCode() == 1005) {
            RxBus.post(new AccessInvalidEvent());
        }

        return AccessibleCheckResult.ACCESSIBLE;
    }
}
