/*
 * RxJava consumer at the end of ForegroundMonitor's stream. It records each value that passes the
 * filter as the new state and then triggers the matching monitor callback.
 */
package d.c0.e.a.lifecycle;

import io.reactivex.functions.Consumer;

public final class StateConsumer<T> implements Consumer<Integer> {
    public static final StateConsumer INSTANCE = new StateConsumer();

    @Override
    public void accept(Integer integer) {
        // The state is stored before the callbacks run, so the next ChangeFilter test already
        // compares against the new value. A value of 1 means foreground, and any other value is
        // treated as background.
        ForegroundMonitor.state = integer;
        if (integer.intValue() == 1) {
            ForegroundMonitor.INSTANCE.onForeground();
        } else {
            ForegroundMonitor.INSTANCE.onBackground();
        }
    }
}
