/*
 * RxJava map step that rebuilds an HxResult with new data and keeps the original code and message,
 * except in one case. Successful results with data get the mapper's output. All other results get
 * emptyData.
 */
package app.update;

import com.dravotec.huixue.library.data.net.core.HxResult;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultMapper<T, R> implements Function<T, R> {
    public final boolean emptyAsError;
    public final Object emptyData;
    public final Function1 mapper;

    public ResultMapper(boolean emptyAsError, Object obj, Function1 function1) {
        this.emptyAsError = emptyAsError;
        this.emptyData = obj;
        this.mapper = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        HxResult hxResult;
        HxResult hxResult2 = (HxResult) obj;
        if (hxResult2 != null) {
            if (hxResult2.getSuccess()) {
                // On success with null data, emptyAsError changes the code to -2 with a fixed
                // message; otherwise the original code and message stay. Both branches carry
                // emptyData.
                if (hxResult2.getData() == null) {
                    if (this.emptyAsError) {
                        hxResult = new HxResult(-2, "数据异常", this.emptyData);
                    } else {
                        hxResult = new HxResult(hxResult2.getCode(), hxResult2.getMsg(), this.emptyData);
                    }
                } else {
                    // mapper receives the whole result rather than just its data, and its return
                    // value becomes the new data.
                    return new HxResult(hxResult2.getCode(), hxResult2.getMsg(), this.mapper.invoke(hxResult2));
                }
            } else {
                hxResult = new HxResult(hxResult2.getCode(), hxResult2.getMsg(), this.emptyData);
            }
            return hxResult;
        }
        Intrinsics.checkParameterIsNotNull(hxResult2, "it");
        throw null;
    }
}
