package d.c0.e.a.lifecycle;

import r.a.a0.i;

import s.q.b.o_2;

public final class ChangeFilter<T> implements i<Integer>
{
    public static final ChangeFilter INSTANCE = new ChangeFilter();

    @Override
    public final boolean test(Integer integer)
    {
        if (integer == null) {
            o_2.a("integer");
            throw null;
        }
        // Passes a value only when it differs from the stored state, so repeated resumes dispatch
        // once.
        return ForegroundMonitor.state != integer.intValue();
    }
}
