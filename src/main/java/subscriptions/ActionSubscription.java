/*
 * Wraps an action that runs at most once, on the first unsubscribe. The field holding the built-in
 * empty action doubles as the marker that the subscription has been unsubscribed.
 */
package subscriptions;

import rx.Subscription;
import rx.functions.Action0;

import java.util.concurrent.atomic.AtomicReference;

public final class ActionSubscription implements Subscription {

    public final AtomicReference<Action0> action;

    public static final Action0 EMPTY_ACTION = new Action0() {
        @Override
        public void call() {
        }
    };

    public ActionSubscription(Action0 action)
    {
        this.action = new AtomicReference<>(action);
    }

    @Override
    public boolean isUnsubscribed() {

        return action.get() == EMPTY_ACTION;
    }

    @Override
    public void unsubscribe() {
        if (action.get() != EMPTY_ACTION) {
            // The atomic swap lets only one of several racing callers get the real action, so it
            // is never called twice; a null action is swapped out without being called.
            Action0 andSet = action.getAndSet(EMPTY_ACTION);
            if (andSet != null && andSet != EMPTY_ACTION) {
                andSet.call();
            }
        }
    }
}
