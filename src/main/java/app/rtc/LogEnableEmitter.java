/*
 * Flowable source that starts a log backup on the subscribing thread, then emits a single 0.
 */
package app.rtc;

import com.allalix.fudaolog.FudaoRTLog;

public final class LogEnableEmitter<T> implements io.reactivex.FlowableOnSubscribe<Integer> {
    public static final LogEnableEmitter instance = new LogEnableEmitter<>();

    @Override
    public final void subscribe(io.reactivex.FlowableEmitter<Integer> emitter) {
        // A failed backup is only printed, so the 0 is emitted either way.
        try {
            FudaoRTLog.INSTANCE.backup(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        emitter.onNext(0);
    }
}
