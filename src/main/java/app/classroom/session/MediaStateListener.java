/*
 * Extends ClientStateListener without adding methods, giving it another type name.
 */
package app.classroom.session;

public interface MediaStateListener extends ClientStateListener {
}
