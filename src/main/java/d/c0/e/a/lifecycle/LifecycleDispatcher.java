/*
 * Keeps an ordered list of Listener objects and passes each foreground or background event to all
 * of them in the order they were added. Its two methods match LifecycleObserver, so it can itself
 * be registered with ForegroundMonitor.addListener. Unlike ForegroundMonitor it takes no lock and
 * catches nothing, so an exception from a listener stops the pass and reaches the caller.
 */
package d.c0.e.a.lifecycle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 分发依赖进程前后台的监听
 */

public final class LifecycleDispatcher implements LifecycleObserver
{
    public static final LifecycleDispatcher      INSTANCE  = new LifecycleDispatcher();

    /**
     * Because this is a list, adding the same listener twice makes it run twice for each event.
     */
    public final static List<Listener> listeners = new ArrayList();

    public final void addListener(Listener listener) {
        if (listener == null) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            throw null;
        }
        listeners.add(listener);
    }

    /**
     * A null listener throws a NullPointerException, and removing a listener that was never added
     * does nothing.
     */
    public final void removeListener(Listener listener) {
        if (listener == null) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            throw null;
        }
        if(listeners.contains(listener)){
            // remove(Object) takes out only the first matching entry, so a listener that was added
            // twice stays in the list once.
            listeners.remove(listener);
        }

    }

    @Override
    public void onForeground()
    {
        // The list is iterated directly, so listeners must not add or remove themselves from
        // inside a callback while a pass is running.
        Iterator iterator = listeners.iterator();
        while(iterator.hasNext()){
            Listener lifecycleObserver = (Listener)iterator.next();
            lifecycleObserver.onForeground();
        }

    }

    @Override
    public void onBackground()
    {

        Iterator iterator = listeners.iterator();
        while(iterator.hasNext()){
            Listener lifecycleObserver = (Listener)iterator.next();
            lifecycleObserver.onBackground();

        }
    }


    public static interface Listener
    {
        void onForeground();

        void onBackground();
    }
}
