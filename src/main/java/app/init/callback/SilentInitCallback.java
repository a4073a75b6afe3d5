/*
 * Singleton Callback whose onReady does nothing, usable wherever a Callback is required but no
 * reaction is wanted.
 */
package app.init.callback;

import app.classroom.callback2.Callback;

public final class SilentInitCallback implements Callback {
    public static final SilentInitCallback INSTANCE = new SilentInitCallback();

    @Override
    public final void onReady() {
    }
}
