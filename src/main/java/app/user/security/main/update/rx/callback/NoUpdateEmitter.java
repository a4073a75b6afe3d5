package app.user.security.main.update.rx.callback;

import app.checkupdate.core.listener.NoUpdateListener;

import io.reactivex.Emitter;

/**
 * Carries the emitter of a version check; UpdateResultHandler tells it that no update is needed.
 */
public final class NoUpdateEmitter implements NoUpdateListener {
    public final Emitter<Boolean> emitter;

    public NoUpdateEmitter(Emitter<Boolean> emitter) {
        this.emitter = emitter;
    }
}
