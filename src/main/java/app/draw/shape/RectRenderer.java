/*
 * Draws rectangle outlines from each shape's float bounds with one reused stroke paint.
 */
package app.draw.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import draw.renderer.ShapeDrawer;
import app.live.model.FloatRect;
import app.live.model.RectShape;
import app.live.model.Shape;

public final class RectRenderer implements ShapeDrawer {

  public final Paint paint;

  /**
   * Defaults are black, 5px and round-joined; draw overwrites color and width on every call.
   */
  public RectRenderer() {
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStrokeWidth(5.0f);
    paint.setColor(Color.parseColor("#000000"));
    paint.setStyle(Paint.Style.STROKE);
    paint.setDither(true);
    paint.setStrokeJoin(Paint.Join.ROUND);
    paint.setStrokeCap(Paint.Cap.ROUND);
  }

  @Override
  public void draw(Canvas canvas, Shape drawable, RectF rect, float ratio) {
    // Shapes of other types draw nothing, and rect and ratio are not used.
    RectShape shape = drawable instanceof RectShape ? (RectShape) drawable : null;
    if (shape != null) {
      // fillColor becomes the outline color, because the style stays STROKE and the interior is
      // never filled.
      paint.setColor(shape.fillColor);
      paint.setStrokeWidth(shape.strokeWidth);
      FloatRect bounds = shape.bounds;
      // A new RectF is built from the shape's bounds on every draw.
      canvas.drawRect(new RectF(bounds.left, bounds.top, bounds.right, bounds.bottom), paint);
    }
  }
}
