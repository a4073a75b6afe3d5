/*
 * Holds one current subscription that can be swapped, delegating to RxJava's
 * SequentialSubscription, whose update unsubscribes the subscription it replaces.
 */
package subscriptions;

import rx.Subscription;

import rx.internal.subscriptions.SequentialSubscription;

// 顺序订阅, 支持更新不同的订阅
public final class SerialSubscription implements Subscription {


    public final SequentialSubscription subscription = new SequentialSubscription();

    /**
     * Sets the underlying subscription.
     *
     * @param s
     *          the subscription
     */
    public void set(Subscription s) {
        // Null is rejected up front with IllegalArgumentException.
        if (s == null) {
            throw new IllegalArgumentException("Subscription can not be null");
        }
        subscription.update(s);
    }

    @Override
    public boolean isUnsubscribed() {
        return subscription.isUnsubscribed();
    }

    @Override
    public void unsubscribe() {
        subscription.unsubscribe();
    }
}
