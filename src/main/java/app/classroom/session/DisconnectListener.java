/*
 * No-argument completion callback, set on a session through RoomSessionApi.setDisconnectHandler.
 */
package app.classroom.session;

public interface DisconnectListener {
    void onCompleted();
}
