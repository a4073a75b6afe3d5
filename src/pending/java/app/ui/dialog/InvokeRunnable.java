package app.ui.dialog;

import s.q.a.Function0;
import s.q.b.Intrinsics;

/**
 * Lets a Function0 run wherever a Runnable is expected; the result is discarded.
 */
public final class InvokeRunnable implements Runnable {

    public InvokeRunnable(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        Intrinsics.a(action.invoke(), "invoke(...)");
    }

    public final Function0 action;
}
