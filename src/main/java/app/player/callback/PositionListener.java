/*
 * Single callback delivering a stream id together with a stream string.
 */
package app.player.callback;

public interface PositionListener {
    void OnPositionStream(int streamId, String stream);
}
