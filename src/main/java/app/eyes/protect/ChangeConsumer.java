package app.eyes.protect;

import io.reactivex.functions.Consumer;

public final class ChangeConsumer<T> implements Consumer<Integer> {
    public static final ChangeConsumer INSTANCE = new ChangeConsumer<>();

    @Override
    public final void accept(Integer integer) {
        // Stored first so the filter drops later repeats; 1 (a resume) calls notifyForeground,
        // any other value calls notifyBackground.
        EyesProtectManager.currentState = integer;
        if (integer.intValue() == 1) {
            EyesProtectManager.INSTANCE.notifyForeground();
        } else {
            EyesProtectManager.INSTANCE.notifyBackground();
        }
    }
}
