/*
 * Callback that is handed a ReplaySubject's ReplayProducer to act on.
 */
package subjects;

import rx.subjects.ReplaySubject.ReplayProducer;

public interface ReplayAction<T> {
    void call(ReplayProducer<T> rp);
}
