/*
 * Base receiver that keeps DocUpdatable observers in lists under arbitrary keys and lets a
 * subclass call update on every one of them. notifyObservers walks each key's list in map order,
 * and the copy-on-write lists let registrations change during the walk without breaking the
 * iteration.
 */
package com.bokecc.ccdocview.net;

import android.content.BroadcastReceiver;

import app.docview.net.DocUpdatable;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ObservableBroadcastReceiver extends BroadcastReceiver {

    public final Map<Object, CopyOnWriteArrayList<DocUpdatable>> observers = new ConcurrentHashMap<>();

    public void notifyObservers() {
        synchronized (this) {
            for (Iterator<Object> it = observers.keySet().iterator(); it.hasNext(); ) {
                Object key = it.next();
                CopyOnWriteArrayList<DocUpdatable> copyOnWriteArrayList = observers.get(key);
                for (Iterator it2 = copyOnWriteArrayList.iterator(); it2.hasNext(); ) {
                    DocUpdatable action = (DocUpdatable) it2.next();
                    action.update();
                }
            }
        }
    }
}
