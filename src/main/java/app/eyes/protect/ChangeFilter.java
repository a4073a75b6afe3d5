/*
 * Lets a lifecycle state through only when it differs from EyesProtectManager.currentState, so a
 * repeated pause or resume state is dropped.
 */
package app.eyes.protect;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeFilter<T> implements Predicate<Integer> {
    public static final ChangeFilter INSTANCE = new ChangeFilter<>();

    @Override
    public final boolean test(Integer integer) {
        if (integer == null) {
            Intrinsics.checkParameterIsNotNull(integer, "integer");
            throw null;
        }
        return EyesProtectManager.currentState != integer.intValue();
    }
}
