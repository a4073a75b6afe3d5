/*
 * Notified with the position and view record of an updated stream.
 */
package app.player.callback;

import app.chat.model.RemoteStreamView;

public interface StreamStateListener {
    void onStreamUpdated(int position, RemoteStreamView updatedStream);
}
