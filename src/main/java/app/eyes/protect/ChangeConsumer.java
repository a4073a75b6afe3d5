package app.eyes.protect;

import io.reactivex.functions.Consumer;

public final class ChangeConsumer<T> implements Consumer<Integer> {
    public static final ChangeConsumer INSTANCE = new ChangeConsumer<>();

    @Override
    public final void accept(Integer integer) {
        // Stored first so the filter drops later repeats; 1 calls notifyBackground, any other
        // value calls notifyForeground.
        EyesProtectManager.currentState = integer;
        if (integer.intValue() == 1) {
            EyesProtectManager.INSTANCE.notifyBackground();
        } else {
            EyesProtectManager.INSTANCE.notifyForeground();
        }
    }
}
