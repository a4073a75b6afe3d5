/*
 * Touch handlers report the in-progress shape on down, move, up and exit.
 */
package app.document.control;

import app.live.model.Shape;

public interface TouchLineListener {
    void onLineMove(Shape line);

    void onLineOutside(Shape line);
    void onLineUp(Shape line);

    void onLineDown(Shape line);

}
