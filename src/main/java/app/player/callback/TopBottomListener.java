/*
 * Single callback asking the receiver to toggle its top and bottom areas.
 */
package app.player.callback;

public interface TopBottomListener {
    void toggleTopAndBottom();
}
