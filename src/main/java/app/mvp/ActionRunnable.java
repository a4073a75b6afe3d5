/*
 * Adapts a Kotlin no-argument function to an RxJava Action: run invokes it and throws if the
 * function returns null, discarding any non-null result.
 */
package app.mvp;

import io.reactivex.functions.Action;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Action {
    public final Function0 action;

    public ActionRunnable(Function0 function0) {
        this.action = function0;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        Object invoke = this.action.invoke();
        Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
    }
}
