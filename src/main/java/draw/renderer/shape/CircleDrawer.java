/*
 * Paints PointShape values as stroked circles and skips any other shape type. One Paint, prepared
 * in the constructor as an anti-aliased round-capped stroke, is reused for every call and
 * recolored per shape, so its color and width keep the last shape's values between calls.
 */
package draw.renderer.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import draw.renderer.ShapeDrawer;
import app.live.model.PointShape;
import app.live.model.Shape;

import org.jetbrains.annotations.NotNull;

public final class CircleDrawer implements ShapeDrawer {
    public final Paint paint;

    @Override
    public void draw(@NotNull Canvas canvas,
                     @NotNull Shape drawable,
                     @NotNull RectF rect,
                     float scale){

        PointShape graphRect=(drawable instanceof PointShape)?(PointShape)drawable:null;
        PointShape it = graphRect;
        if (it != null) {

            Paint circlePaint = this.paint;
            PointShape graph = it;

            // scaleY supplies the stroke width, while scaleX is the radius around position.
            circlePaint.setStrokeWidth(graph.scaleY);
            circlePaint.setColor(graph.color);
            canvas.drawCircle(graph.position.x, graph.position.y, graph.scaleX,
                    this.paint);

        }



    }

    public CircleDrawer() {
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
