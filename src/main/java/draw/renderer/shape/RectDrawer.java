/*
 * Paints RectShape values as stroked outlines and ignores other shapes. The single Paint from the
 * constructor is reused, taking the shape's fillColor as stroke color and its strokeWidth on every
 * call, so those settings persist until the next rectangle is drawn.
 */
package draw.renderer.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import draw.renderer.ShapeDrawer;
import app.live.model.RectShape;
import app.live.model.Shape;

import org.jetbrains.annotations.NotNull;

public final class RectDrawer implements ShapeDrawer {
    public final Paint paint;

    @Override
    public void draw(@NotNull Canvas canvas, @NotNull Shape drawable, @NotNull RectF rect, float scale) {
        RectShape graphRect=(drawable instanceof RectShape)?(RectShape)drawable:null;
        RectShape it = graphRect;
        if (it != null) {

            Paint rectPaint = this.paint;
            RectShape graph = it;

            rectPaint.setColor(graph.fillColor);
            rectPaint.setStrokeWidth(graph.strokeWidth);
            float left = graph.bounds.left;
            float right = graph.bounds.right;
            float top = graph.bounds.top;
            float bottom = graph.bounds.bottom;
            // A new RectF is built from the four bounds on each call; the shape's FloatRect itself
            // is never passed to the canvas.
            canvas.drawRect(new RectF(left, top, right, bottom), this.paint);

        }

    }

    public RectDrawer() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(5.0f);
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint = paint;
    }
}
