/*
 * Turns a single-finger gesture into a freehand LineShape, smoothing the path with quadratic
 * segments. Each touch-down inside the area starts a fresh LineShape and resets the shared Path;
 * moves extend it, and the listener sees every stage. The stroke is handed to onLineReady on lift
 * or as soon as the finger leaves the area, after which finished swallows the rest of the gesture
 * until the next down.
 */
package draw.renderer.shape;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;

import app.document.control.TouchLineListener;
import app.live.model.LineShape;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class LineTouchHandler {

    public  Path path = new Path();
    public LineShape line = new LineShape();
    public float lastX;
    public float lastY;
    public boolean finished;
    /**
     * Measured in content units, since it is compared against scaled coordinates.
     */
    public final float touchSlop = 3f;

    public final Function1<LineShape, Unit> onLineReady;
    public final TouchLineListener listener;


    public LineTouchHandler(TouchLineListener onTouchLineListener, Function1<? super LineShape, Unit> onLineReady) {
        this.listener = onTouchLineListener;
        this.onLineReady = (Function1) onLineReady;
    }

    public final boolean handleTouch( @NotNull MotionEvent event,
                                      @NotNull RectF rect,
                                      float scale) {
        // Screen point to content point: with touchX 250, rect.left 50 and scale 2, x becomes 100.
        float touchX = event.getX();
        float touchY = event.getY();

        // 转换为相对矩形左上角、按缩放还原后的坐标
        float x = (touchX - rect.left) / scale;
        float y = (touchY - rect.top) / scale;

        switch (event.getAction()) {
            case 0:
                // Returning false for a down outside the area declines the gesture, so no stroke
                // begins.
                if (!rect.contains(touchX, touchY)) {
                    return false;
                } else {
                    this.finished = false;
                    this.line = new LineShape();
                    this.line.addPoint(new PointF(x, y));
                    this.path.reset();
                    this.path.moveTo(x, y);
                    this.lastX = x;
                    this.lastY =  y;


                    line.path.setPath(this.path);
                    listener.onLineDown( line);
                    return true;
                }
            case 1:
                // A stroke already finished by leaving the area is not extended or delivered
                // again.
                if (this.finished) {
                    return true;
                } else {
                    this.path.lineTo(x, y);
                    this.line.addPoint(new PointF(x, y));
                    Log.i("DrawLocalLine", "line: " + this.line.path);
                    this.line.path.setPath(this.path);
                    if (rect.contains(touchX, touchY)) {
                        listener.onLineUp( this.line);
                        onLineReady.invoke(this.line);
                    } else {
                        listener.onLineOutside( this.line);
                        onLineReady.invoke(this.line);
                        this.finished = true;
                    }

                    return true;
                }
            case 2:
                if (this.finished) {
                    return true;
                }else{
                    // Moves under 3 units on both axes are dropped; from last (10,10) to (12,11)
                    // nothing is added.
                    if (Math.abs(x - this.lastX) >= touchSlop ||
                            Math.abs(y - this.lastY) >= touchSlop) {
                        float cX = (x + this.lastX) / 2.0f;
                        float cY = (y + this.lastY) / 2.0f;
                        // The previous point is the control and the midpoint the end, so going
                        // from (10,10) to (20,10) curves to (15,10).
                        this.path.quadTo(this.lastX, this.lastY, cX, cY);
                        this.line.addPoint(new PointF(x, y));
                        this.lastX = x;
                        this.lastY = y;
                        this.line.path.setPath(this.path);
                        if (rect.contains(touchX, touchY)) {
                            listener.onLineMove( this.line);
                        } else {
                            // Leaving the area ends the stroke at once and delivers it.
                            listener.onLineOutside( this.line);
                            onLineReady.invoke(this.line);
                            this.finished = true;
                        }
                    }
                    return true;
                }
            default:
                return true;
        }
    }

}
