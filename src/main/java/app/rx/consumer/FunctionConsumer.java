/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: accept invokes the function on each item and
 * discards the result.
 */
package app.rx.consumer;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionConsumer implements Consumer {
    public final Function1 function;

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object t) {
        // The check fails if the function returns null, and a null function field throws
        // NullPointerException on the first accept.
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(t), "invoke(...)");
    }
}
