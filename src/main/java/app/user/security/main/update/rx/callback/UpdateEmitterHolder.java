package app.user.security.main.update.rx.callback;

import app.checkupdate.core.listener.SuccessListener;

import io.reactivex.Emitter;

/**
 * Carries the emitter of a version check; UpdateResultHandler tells it that an update was found.
 */
public final class UpdateEmitterHolder implements SuccessListener {
    public final Emitter<Boolean> emitter;

    public UpdateEmitterHolder(Emitter<Boolean> emitter) {
        this.emitter = emitter;
    }
}
