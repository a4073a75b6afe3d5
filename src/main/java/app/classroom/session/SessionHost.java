/*
 * Extends RoomSessionApi without adding methods, giving it a separate type name.
 */
package app.classroom.session;

public interface SessionHost extends RoomSessionApi {
}
