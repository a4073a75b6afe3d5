/*
 * Callback whose onReady does nothing, kept as one shared instance for places that need no
 * reaction.
 */
package app.lesson.protocol.key;

import app.classroom.callback2.Callback;

public final class EmptyCallback implements Callback {

    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public final void onReady() {
    }

}
