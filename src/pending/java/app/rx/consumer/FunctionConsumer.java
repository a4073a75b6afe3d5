package app.rx.consumer;

import r.a.a0.g;

import s.q.a.Function1;
import s.q.b.Intrinsics;

public final class FunctionConsumer implements g {
    public final Function1 function;

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object t) {
        // The constructor does not check function, so a null one fails only when accept runs.
        Intrinsics.a(this.function.invoke(t), "invoke(...)");
    }
}
