/*
 * RxJava map step that runs onSuccess as a side effect on successful results and passes the same
 * result on. A success with null data under emptyAsError skips onSuccess and becomes a code -2
 * result with a fixed message. Failed results pass through untouched.
 */
package app.update;

import com.dravotec.huixue.library.data.net.core.HxResult;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessHandler<T, R> implements Function<T, R> {
    public final boolean emptyAsError;
    public final Function1 onSuccess;

    public SuccessHandler(boolean emptyAsError, Function1 onSuccess) {
        this.emptyAsError = emptyAsError;
        this.onSuccess = onSuccess;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        HxResult hxResult = (HxResult) obj;
        if (hxResult != null) {
            if (hxResult.getSuccess()) {
                if (hxResult.getData() != null || !this.emptyAsError) {
                    this.onSuccess.invoke(hxResult);
                } else {
                    // The null data is carried over, so the replacement result still has no data.
                    return new HxResult(-2, "数据异常", hxResult.getData());
                }
            }
            return hxResult;
        }
        Intrinsics.checkParameterIsNotNull(hxResult, "it");
        throw null;
    }
}
