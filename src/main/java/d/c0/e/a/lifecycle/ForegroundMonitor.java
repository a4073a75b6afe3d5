/*
 * Turns activity pause and resume events into app-level background and foreground notifications. A
 * pause pushes 0 and a resume pushes 1 into activitySubject. The stream debounces for one second,
 * ChangeFilter drops values equal to the current state, and StateConsumer stores the new state and
 * calls onForeground or onBackground. Those two methods pass the event on to every registered
 * listener.
 */
package d.c0.e.a.lifecycle;

import android.annotation.SuppressLint;
import android.app.Activity;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

/**
 * 程序是处于前台还是后台的监听
 */
@SuppressLint("CheckResult")
public final class ForegroundMonitor extends ActivityLifecycleAdapter implements LifecycleObserver
{
    /**
     * Net count of started minus stopped activities; it is kept apart from the 0/1 state and does
     * not feed it.
     */
    public static int  activityCount;

    public static final ForegroundMonitor INSTANCE = new ForegroundMonitor();

    /**0 或者大于0*/
    public static volatile int state = 0;

    /**
     * Registered listeners are held here. The LinkedHashSet notifies them in the order they were
     * added and ignores a second add of the same listener, and every access locks on the set
     * itself.
     */
    public static final Set<LifecycleObserver> listeners = new LinkedHashSet<>();

    public static final PublishSubject<Integer> activitySubject = PublishSubject.create();

    static {
        // Example: switching from one activity to another sends 0 and then 1 within a second, so
        // debounce emits only 1. If state is already 1, ChangeFilter drops it and no callback
        // runs. After a pause with no resume for a full second, 0 is emitted and onBackground
        // runs.
        activitySubject.observeOn(Schedulers.io()).debounce(1L, TimeUnit.SECONDS).filter(ChangeFilter.INSTANCE).subscribe(StateConsumer.INSTANCE);
    }

    /**
     * A null listener makes checkNotNullParameter throw a NullPointerException before the lock is
     * taken.
     */
    public final void addListener(LifecycleObserver listener)
    {
        if (listener == null) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            throw null;
        }
        synchronized (listeners){
            listeners.add(listener);
        }

    }

    @Override
    public void onForeground()
    {
        // The lock is held for the whole pass, so another thread's addListener waits until every
        // listener has run. An exception thrown by one listener is caught and ignored, so the
        // remaining listeners are still called.
        synchronized (listeners){
            Iterator iterator = listeners.iterator();
            while(iterator.hasNext()){
                LifecycleObserver lifecycleObserver = (LifecycleObserver)iterator.next();

                try{
                    lifecycleObserver.onForeground();
                }catch (Exception e){
                }
            }
        }
    }

    @Override
    public void onBackground()
    {
        // This has the same locking and exception handling as onForeground, only calling
        // onBackground instead.
        synchronized (listeners){
            Iterator iterator = listeners.iterator();
            while(iterator.hasNext()){
                LifecycleObserver lifecycleObserver = (LifecycleObserver)iterator.next();

                try{
                    lifecycleObserver.onBackground();
                }catch (Exception e){
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity)
    {
         // A 0 marks a possible move to the background, but it takes effect only if no resume
         // follows within the one-second debounce.
         activitySubject.onNext(0);
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
         // A 1 marks the foreground, and it cancels any pending 0 that is still inside the
         // debounce window.
         activitySubject.onNext(1);
    }

    @Override
    public void onActivityStarted(Activity activity)
    {
        // Start and stop only adjust the counter and push nothing into the subject.
        activityCount++;

    }

    @Override
    public void onActivityStopped(Activity activity)
    {
        activityCount--;
    }

}
