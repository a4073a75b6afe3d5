/*
 * Callbacks to enter or leave document and video full screen.
 */
package app.player.callback;

public interface FullScreenListener {
    void docFullScreen();

    void videoFullScreen();

    void exitDocFullScreen();

    void exitVideoFullScreen();

    void toggleTopLayout(boolean show);
}
