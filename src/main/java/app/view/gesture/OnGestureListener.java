package app.view.gesture;

/**
 * What GestureHandler reports: a pinch (factor and focus), a drag step and a fling.
 */
public interface OnGestureListener {
    void onScale(float scaleFactor, float focusX, float focusY);

    void onDragStart(float dx, float dy);

    void onFlingStart(float velocityX, float velocityY);
}
