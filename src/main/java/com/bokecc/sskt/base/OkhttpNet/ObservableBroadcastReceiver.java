/*
 * Keeps observers in lists grouped by a key and calls update() on them, either for one key or for
 * every key. A null key passed to register, notify or unregister is replaced by a private sentinel
 * object, so observers registered without a key share one group. Every method that touches the map
 * does so inside synchronized(this), so registration and notification do not interleave. The
 * copy-on-write lists iterate over a snapshot, so an update() callback may add or remove observers
 * without breaking the loop in progress. The class is abstract and leaves onReceive to subclasses.
 */
package com.bokecc.sskt.base.OkhttpNet;

import app.docview.net.DocUpdatable;

import android.content.BroadcastReceiver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ObservableBroadcastReceiver extends BroadcastReceiver {
    /**
     * Maps each key to its observers. A key appears only after a register call with that key, and
     * its whole entry is dropped by unregister(Object) or unregisterAll.
     */
    public final Map<Object, CopyOnWriteArrayList<DocUpdatable>> observersByKey;
    // Key used when observers are registered without a key
    public final Object defaultKey;
    /**
     * defaultKey is a fresh Object compared by identity, so no key a caller supplies can ever
     * equal it.
     */
    public ObservableBroadcastReceiver() {
        observersByKey = new ConcurrentHashMap<>();
        defaultKey = new Object();
    }
    /**
     * Walks every key and updates each of its observers. An observer registered under two keys is
     * updated twice. The order across keys follows ConcurrentHashMap iteration, which is not
     * fixed.
     */
    public void notifyObservers() {
        synchronized (this) {
            for (Map.Entry<Object, CopyOnWriteArrayList<DocUpdatable>> entry : observersByKey.entrySet()) {
                for (DocUpdatable o : observersByKey.get(entry.getKey())) {
                    o.update();
                }
            }
        }
    }
    public void notifyObservers(Object key) {
        synchronized (this) {
            // A key with no list, or with an empty one, does nothing.
            CopyOnWriteArrayList<DocUpdatable> os = observersByKey.get(key==null ? defaultKey : key);
            if (os != null && os.size()>0){
                for (DocUpdatable observer : os) {
                    observer.update();
                }
            }
        }
    }
    public void register(DocUpdatable observer) {
        register(null,observer);
    }
    /**
     * Throws NullPointerException for a null observer before taking the lock. An observer already
     * in this key's list is not added again, so registering twice has the same effect as
     * registering once. The same observer can still be listed under other keys.
     */
    public void register(Object key, DocUpdatable observer) {
        if (observer == null) {
            throw new NullPointerException("observer == null");
        }
        synchronized (this) {
           key = (key==null ? defaultKey : key);
            CopyOnWriteArrayList<DocUpdatable> os = observersByKey.get(key);
            if (os==null){
                os = new CopyOnWriteArrayList<>();
            }
            if (os.contains(observer)) {
                return;
            }
            os.add(observer);
            // The put stores a list that was just created; for an existing list it rewrites the
            // same entry.
            observersByKey.put(key,os);
        }
    }
    /**
     * Removes the observer only from the default-key group; entries registered under an explicit
     * key stay.
     */
    public void unregister(DocUpdatable observer) {
        synchronized (this) {
            CopyOnWriteArrayList<DocUpdatable> os = observersByKey.get(defaultKey);
            if (os!=null && os.contains(observer)){
                os.remove(observer);
            }
        }
    }
    public void unregister(Object key) {
        synchronized (this) {
            key = (key==null ? defaultKey : key);
            if (observersByKey.containsKey(key)) {
                observersByKey.remove(key);
            }
        }
    }
    /**
     * A null observer returns silently. The key's list is kept even after its last observer is
     * removed.
     */
    public void unregister(Object key,DocUpdatable observer) {
        if (observer == null) {
            return;
        }
        synchronized (this) {
            key = (key==null ? defaultKey : key);
            if (observersByKey.containsKey(key)) {
                CopyOnWriteArrayList<DocUpdatable> os = observersByKey.get(key);
                if (os.contains(observer)){
                    os.remove(observer);
                }
            }
        }
    }
    public void unregisterAll() {
        synchronized (this) {
            if (observersByKey.size()>0){
                observersByKey.clear();
            }
        }
    }
}
