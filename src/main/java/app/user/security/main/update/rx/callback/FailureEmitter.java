package app.user.security.main.update.rx.callback;

import app.checkupdate.core.listener.ErrorListener;

import io.reactivex.Emitter;

/**
 * Carries the emitter of a version check; UpdateResultHandler tells it that the check failed.
 */
public final class FailureEmitter implements ErrorListener {
    public final Emitter<Boolean> emitter;

    public FailureEmitter(Emitter<Boolean> emitter) {
        this.emitter = emitter;
    }
}
