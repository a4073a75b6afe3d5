/*
 * RxJava map step that passes an HxResult on when it succeeded or carries code 11. Any other
 * result throws LoadMoreException, which turns the stream into an error.
 */
package app.update;

import com.dravotec.huixue.library.base.exception.LoadMoreException;
import com.dravotec.huixue.library.data.net.core.HxResult;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreFilter<T, R> implements Function<T, R> {
    public static final LoadMoreFilter INSTANCE = new LoadMoreFilter();

    /**
     * The raw Object signature means a non-HxResult input fails with ClassCastException at the
     * cast.
     */
    @Override
    public final Object apply(Object obj) throws Exception {
        HxResult hxResult = (HxResult) obj;
        if (hxResult == null) {
            Intrinsics.checkParameterIsNotNull(hxResult, "it");
            throw null;
        } else if (!hxResult.getSuccess() && hxResult.getCode() != 11) {
            throw new LoadMoreException();
        } else {
            return hxResult;
        }
    }
}
