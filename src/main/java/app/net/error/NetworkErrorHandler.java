/*
 * Turns any failure into a uniform result: whatever the url or throwable, handleError returns an
 * HxResult with code -1, a fixed user-facing message and null data.
 */
package app.net.error;

import com.dravotec.huixue.library.data.net.core.HxResult;
import com.allalix.network.YxHttpResult;

import kotlin.jvm.internal.Intrinsics;

import app.network.ErrorHandlingCallAdapterFactory.ErrorHandler;

public final class NetworkErrorHandler implements ErrorHandler {
    public YxHttpResult<Object> handleError(String url, Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        return new HxResult<>(-1, "数据或网络异常,请稍后再试!", null);
    }
}
