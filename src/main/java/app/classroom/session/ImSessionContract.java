/*
 * Declares no members; ImSessionManager implements it as a marker type.
 */
package app.classroom.session;

public interface ImSessionContract {
}
