/*
 * Extends EventMarker without adding methods, so implementers take on all its events.
 */
package app.classroom.session;

public interface ReconnectListener extends EventMarker {
}
