/*
 * Turns a drag into a rectangle, circle or straight line, tracking only the start point and the
 * latest accepted point. Each handleTouch call first clears the shape for the given type and then,
 * on move or lift, rebuilds it through createShape from those two points, so the listener gets a
 * shape matching the current drag. Whatever the type, onGraphReady receives rectShape with its
 * bounds set from the same two points, fired on lift inside the area or the first time the finger
 * leaves it; finished then ignores the rest of the gesture.
 */
package draw.renderer.shape;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import app.core.ui.draw.util.RefreshHelper;
import app.document.control.TouchLineListener;
import app.live.model.FloatRect;
import app.live.model.LineShape;
import app.live.model.PointShape;
import app.live.model.RectShape;
import app.live.model.Shape;

import com.allalix.cp.document.OperationType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ShapeTouchHandler {

    public float currentX;
    public  float currentY;
    public  float startX;
    public  float startY;

    public boolean finished = false;

    /**
     * These three shapes are reused across gestures; each call to createShape rewrites and returns
     * the same instance.
     */
    public  RectShape rectShape= new RectShape();
    public  LineShape lineShape = new LineShape();
    public  PointShape circleShape= new PointShape();
    public final float touchSlop = 3f;

    public final Function1<RectShape, Unit> onGraphReady;
    public final TouchLineListener listener;

    public ShapeTouchHandler(TouchLineListener onTouchLineListener, Function1<? super RectShape, Unit> onGraphReady) {
        this.listener = onTouchLineListener;
        this.onGraphReady = (Function1) onGraphReady;
    }

    /**
     * Builds the chosen shape from startX/startY and currentX/currentY; types other than the three
     * listed fall back to rectShape unchanged.
     */
    public final Shape createShape(OperationType type) {
        switch (type) {
            case RECT:
                RectShape rectShape = this.rectShape;
                RefreshHelper.Companion.setStart(rectShape.bounds, startX, startY);
                RefreshHelper.Companion.setEnd(rectShape.bounds, currentX, currentY);
                return rectShape;
            case CIRCLE:
                PointShape circleShape = this.circleShape;
                // Circle case: start (10,20) and current (50,30) give center (30,25); the larger
                // span, 40, halved gives scaleX 20, the radius.
                circleShape.position = new PointF((startX + currentX) / 2.0f,
                        (startY + currentY) / 2.0f);
                float radius = Math.abs(currentX - startX) > Math.abs(currentY - startY) ? Math.abs(currentX - startX) : Math.abs(currentY - startY);
                circleShape.scaleX = radius / 2.0f;
                return circleShape;
            case STRAIGHT_LINE:
                LineShape lineRect = this.lineShape;
                // Reset first so the path holds only one segment from start to the current point.
                lineRect.path.path.reset();
                lineRect.path.path.moveTo(startX, startY);
                lineRect.path.path.lineTo(currentX, currentY);
                return lineRect;
            default:
                return this.rectShape;
        }
    }

    public final boolean handleTouch(@NotNull MotionEvent event,
                                     @NotNull RectF rect,
                                     float scale,
                                     @NotNull OperationType type) {
        // Non-shape operations are left unhandled, returning false to the caller.
        if (!type.isShape()) {
            return false;
        } else {
            switch (type) {
                case RECT:
                    // This reset runs on every event, not only on down, so each move rebuilds the
                    // shape from scratch.
                    FloatRect bounds = this.rectShape.bounds;
                    bounds.setTop(0.0f);
                    bounds.setBottom(0.0f);
                    bounds.setRight(0.0f);
                    bounds.setLeft(0.0f);
                    break;
                case CIRCLE:
                    this.circleShape.position = new PointF();
                    this.circleShape.scaleX = 0.0f;
                    break;
                case STRAIGHT_LINE:
                    this.lineShape.path.path.reset();
            }

            // Content coordinates: touchX 250 with rect.left 50 and scale 2 gives x 100; touchSlop
            // is compared in these units.
            float touchX = event.getX();
            float touchY = event.getY();

            // 转换为相对矩形左上角、按缩放还原后的坐标
            float x = (touchX - rect.left) / scale;
            float y = (touchY - rect.top) / scale;
            switch (event.getAction()) {
                case 0:
                    // 按到矩形内部才画画
                    if (!rect.contains(touchX, touchY)) {
                        return false;
                    } else {
                        // Start and current coincide at first, so a lift with no move yields a
                        // zero-size shape.
                        finished = false;
                        startX = x;
                        startY = y;
                        currentX = x;
                        currentY = y;

                        return true;
                    }
                case 2:
                    if (finished) {
                        return true;
                    } else {
                        // Slop is measured from the last accepted point, not the start; small
                        // jitter keeps the previous shape.
                        if (Math.abs(x - currentX) < touchSlop &&
                                Math.abs(y - currentY) < touchSlop) {
                            return true;
                        } else {
                            currentX = (x);
                            currentY = (y);
                            if (rect.contains(touchX, touchY)) {
                                listener.onLineMove(createShape(type));
                            } else {
                                listener.onLineOutside(createShape(type));
                                // For circle and line types createShape leaves rectShape alone, so
                                // these two calls are what fill its bounds before delivery.
                                RefreshHelper.Companion.setStart(rectShape.bounds, startX, startY);
                                RefreshHelper.Companion.setEnd(rectShape.bounds, currentX, currentY);
                                onGraphReady.invoke(rectShape);
                                finished = true;
                            }

                            return true;
                        }
                    }
                case 1:
                    if (finished) {
                        return true;
                    } else {
                        currentX  = x;
                        currentY =  y;
                        // Unlike leaving the area, a lift inside does not set finished; the next
                        // down clears it anyway.
                        if (rect.contains(touchX, touchY)) {
                            listener.onLineUp(createShape(type));
                            RefreshHelper.Companion.setStart(rectShape.bounds, startX, startY);
                            RefreshHelper.Companion.setEnd(rectShape.bounds, currentX, currentY);
                            onGraphReady.invoke(rectShape);

                        } else {
                            listener.onLineOutside(createShape(type));
                            RefreshHelper.Companion.setStart(rectShape.bounds, startX, startY);
                            RefreshHelper.Companion.setEnd(rectShape.bounds, currentX, currentY);
                            onGraphReady.invoke(rectShape);
                            finished = true;
                        }

                        return true;
                    }
                default:
                    return true;
            }
        }
    }

}
