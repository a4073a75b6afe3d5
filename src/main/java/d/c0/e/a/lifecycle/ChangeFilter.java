/*
 * RxJava predicate that lets a lifecycle value through only when it differs from the state
 * ForegroundMonitor currently holds.
 */
package d.c0.e.a.lifecycle;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeFilter<T> implements Predicate<Integer>
{
    public static final ChangeFilter INSTANCE = new ChangeFilter();

    @Override
    public final boolean test(Integer integer)
    {
        if (integer == null) {
            Intrinsics.checkNotNullParameter(integer, "integer");
            throw null;
        }
        // For example, with state at 1, a 1 is dropped and a 0 passes.
        return ForegroundMonitor.state != integer.intValue();
    }
}
