/*
 * Draws circle outlines with one reused paint, taking color, radius and stroke width from each
 * point shape.
 */
package app.draw.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import draw.renderer.ShapeDrawer;
import app.live.model.PointShape;
import app.live.model.Shape;

public final class CircleRenderer implements ShapeDrawer {

  public final Paint paint;

  /**
   * Defaults are a black 5px round-capped stroke; draw overwrites the width and color on every
   * call.
   */
  public CircleRenderer() {
    this.paint = new Paint();
    this.paint.setAntiAlias(true);
    this.paint.setStrokeWidth(5.0f);
    this.paint.setColor(Color.parseColor("#000000"));
    this.paint.setStyle(Paint.Style.STROKE);
    this.paint.setDither(true);
    this.paint.setStrokeJoin(Paint.Join.ROUND);
    this.paint.setStrokeCap(Paint.Cap.ROUND);
  }

  @Override
  public void draw(Canvas canvas, Shape drawable, RectF rect, float ratio) {
    // Shapes of other types draw nothing, and rect and ratio are not used.
    PointShape point = drawable instanceof PointShape ? ((PointShape) drawable) : null;
    if (point != null) {
      // The shape's scaleY serves as stroke width and scaleX as the radius, centred on position.
      paint.setStrokeWidth(point.scaleY);
      paint.setColor(point.color);
      canvas.drawCircle(point.position.x, point.position.y, point.scaleX, paint);
    }
  }
}
