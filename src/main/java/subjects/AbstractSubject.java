/*
 * Base type for a value that both receives items of type T as an Observer and emits items of type
 * R as an Observable.
 */
package subjects;

import rx.Observable;
import rx.Observer;

public abstract class AbstractSubject<T, R> extends Observable<R> implements Observer<T> {

    public AbstractSubject(Observable.OnSubscribe<R> onSubscribe) {
        super(onSubscribe);
    }
}
