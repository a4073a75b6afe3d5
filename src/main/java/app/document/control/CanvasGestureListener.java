/*
 * Turns touch gestures into pan, zoom and fling calls on one optional callback, with a
 * ScaleGestureDetector and a GestureDetector both reporting to this object. Touch events must be
 * fed to both detectors by their owner, since this class never calls their onTouchEvent. While
 * listener is null, gestures are still tracked but nothing is reported.
 */
package app.document.control;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public final class CanvasGestureListener implements ScaleGestureDetector.OnScaleGestureListener, GestureDetector.OnGestureListener {
    public CanvasGestureCallback listener;
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;

    public CanvasGestureListener(Context context) {
        this.scaleDetector = new ScaleGestureDetector(context, this);
        this.gestureDetector = new GestureDetector(context, this);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true marks the down event as handled, which a view can pass on from
        // onTouchEvent to keep getting the rest of the gesture, so later scrolls and flings can be
        // reported.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        CanvasGestureCallback callback = this.listener;
        if (callback != null) {
            callback.onFling(e1, e2, velocityX, velocityY);
        }

        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        CanvasGestureCallback callback = this.listener;
        if (callback != null) {
            // getScaleFactor is relative to the previous scale event, so the callback gets step
            // factors such as 1.05, not the total zoom since the pinch began.
            callback.onZoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        }

        // Returning true makes the detector take this event as its new base; returning false would
        // let movement pile up into the next factor.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        CanvasGestureCallback callback = this.listener;
        if (callback != null) {
            // Scroll distances are the previous position minus the current one, so they are
            // negated: a finger moving 10 px right gives distanceX -10 and dx +10.
            callback.onPan(-distanceX, -distanceY);
        }

        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    public interface CanvasGestureCallback {
        void onPan(float dx, float dy);

        void onZoom(float scaleFactor, float focusX, float focusY);

        void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
    }
}
