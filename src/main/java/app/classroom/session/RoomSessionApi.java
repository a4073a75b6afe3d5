/*
 * Contract for a room session's lifecycle and disconnect handling, with access to its
 * client-state, message and control parts.
 */
package app.classroom.session;

public interface RoomSessionApi {
    void open();

    void close();

    void reconnect();

    void setDisconnectHandler(DisconnectListener listener);

    ClientStateListener getClientState();

    ImSessionContract getMessage();

    RoomDetailProvider getControl();
}
