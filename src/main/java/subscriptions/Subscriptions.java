/*
 * Factory for subscriptions. create wraps an action in an ActionSubscription. EMPTY always reports
 * itself as unsubscribed, and its unsubscribe does nothing.
 */
package subscriptions;

import rx.Subscription;
import rx.functions.Action0;

public final class Subscriptions {

    public static final EmptySubscription EMPTY = new EmptySubscription();

    public static Subscription create(Action0 action) {
        return new ActionSubscription(action);
    }

    public static final class EmptySubscription implements Subscription {

        @Override
        public boolean isUnsubscribed() {
            return true;
        }

        @Override
        public void unsubscribe() {
            // do nothing
        }
    }
}
