/*
 * Groups subscriptions so that they can be unsubscribed together. Both add and remove check the
 * volatile flag first without locking, then check it again under the object's lock. unsubscribe
 * sets the flag and takes the set under the lock, then unsubscribes each member outside it. A
 * subscription added after the group is unsubscribed is unsubscribed at once instead of being
 * stored. Because members are kept in a HashSet, a member added twice is stored once.
 */
package subscriptions;

import rx.Subscription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CompositeSubscription implements Subscription {

    public Set<Subscription> subscriptions;
    public volatile boolean unsubscribed;

    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }

    public void add(Subscription subscription)
    {
        // A member that is already unsubscribed is never stored, so the set holds no dead entries.
        if (subscription.isUnsubscribed())
            return;

        if(unsubscribed)
        {
            subscription.unsubscribe();
            return;
        }

        // Checked again under the lock because unsubscribe may have run between the unlocked check
        // and this point.
        synchronized (this)
        {
            if (!unsubscribed){
                if (subscriptions == null)
                {
                    subscriptions = new HashSet<>(4);
                }

                subscriptions.add(subscription);
                return;
            }
        }
        // Reached only when unsubscribe won the race under the lock, so the newcomer is released
        // here rather than leaked.
        subscription.unsubscribe();
    }

    @Override
    public void unsubscribe() {

        if (unsubscribed) {
            return;
        }

        Collection<Subscription> copyTo;
        List<Throwable> es = null;

        synchronized(this) {
            if (unsubscribed) { // 加锁后再次检查
                return;

            }
            unsubscribed = true;
            copyTo = subscriptions;
            subscriptions = null;
        }

        // The taken set is unsubscribed outside the lock so members' actions cannot block add or
        // remove. The set is null when nothing was ever added.
        if (copyTo != null) {

            for (Subscription subscription : copyTo) {

                // Failures are collected instead of rethrown so that one failing member does not
                // stop the rest from being unsubscribed.
                try {
                    subscription.unsubscribe();
                } catch (Throwable e) {
                    if (es == null) {
                        es = new ArrayList<>();
                    }
                    es.add(e);
                }
            }
            // Throws nothing when the list is null, the single error when there was one, and a
            // composite exception when there were several.
            rx.exceptions.Exceptions.throwIfAny(es);
        }
    }

    public void remove(Subscription s) {
        if (!unsubscribed) {
            boolean unsubscribe = false;
            synchronized (this) {
                if (unsubscribed || subscriptions == null) {
                    return;
                }
                // The return value is true only if the member was present, so a subscription not
                // in the set is left untouched.
                unsubscribe = subscriptions.remove(s);
            }
            if (unsubscribe) {
                // if we removed successfully we then need to call unsubscribe on it (otherwise we won't)
                s.unsubscribe();
            }
        }
    }
}
