/*
 * Draws freehand line shapes as smoothed paths. Interior points are joined by quadratic curves
 * that end at midpoints, starting from the first point and finishing with a straight segment to
 * the last. Filled lines use the mask paint to erase what is already on the canvas; the others use
 * the colored stroke paint. Both paints are reused across calls, so their width and color persist
 * between draws.
 */
package app.draw.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.Log;

import draw.renderer.ShapeDrawer;
import app.live.model.LineShape;
import app.live.model.Shape;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LineRenderer implements ShapeDrawer {

  public final Paint paint;

  public final Paint maskPaint;

  public LineRenderer() {
    paint = new Paint();
    paint.setStrokeWidth(5f);
    paint.setAntiAlias(true);
    paint.setColor(Color.parseColor("#000000"));
    paint.setStyle(Paint.Style.STROKE);
    paint.setDither(true);
    paint.setStrokeJoin(Paint.Join.ROUND);
    paint.setStrokeCap(Paint.Cap.ROUND);

    // 透明的 DST_IN 画笔，画过的地方被清除
    maskPaint = new Paint();
    maskPaint.setStrokeWidth(5f);
    maskPaint.setAlpha(0);
    maskPaint.setAntiAlias(true);
    maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    maskPaint.setStyle(Paint.Style.STROKE);
    maskPaint.setDither(true);
    maskPaint.setStrokeJoin(Paint.Join.ROUND);
    maskPaint.setStrokeCap(Paint.Cap.ROUND);
  }

  @Override
  public void draw(Canvas canvas, Shape drawable, RectF rect, float ratio) {
    LineShape line = drawable instanceof LineShape ? ((LineShape) drawable) : null;
    if (line != null) {
      // Points are read without a null check.
      List<PointF> points = line.path.points;
      Log.i("DrawRemoteLine", "line: " + line.path);
      // A line with fewer than two points draws nothing.
      if (points.size() >= 2) {
        Paint p = paint;
        if (line.filled) {
          p = maskPaint;
        } else {
          p = paint;
          p.setColor(line.strokeColor);
        }
        // Width is set on whichever paint was chosen; drawPath picks its paint by the same filled
        // flag, so the two match.
        p.setStrokeWidth(line.path.thickness);
        Path path = new Path();
        PointF start = CollectionsKt.first(points);
        float px = start.x;
        float py = start.y;
        path.moveTo(px, py);
        // Only interior points add curves. For points A, B, C, D this gives moveTo A, quadTo(A,
        // mid AB), quadTo(B, mid BC), then lineTo D; with only two points the path is a straight
        // line.
        for (int i = 0, n = points.size(); i < n; i++) {
          if (i != 0 && i != points.size() - 1) {
            PointF point = points.get(i);
            float x = point.x;
            float y = point.y;
            //画圆角曲线，这个地方一定要用上一坐标点的x，y坐标作为控制点！
            //如果在这个地方将上个坐标点x，y变量换为x+px/2,则画出来的线不能连续！
            path.quadTo(px, py, (x + px) / 2, (y + py) / 2);
            // Moving the control point forward makes each curve start where the previous one
            // ended, at a midpoint.
            px = x;
            py = y;
          }
        }
        PointF end = CollectionsKt.last(points);
        path.lineTo(end.x, end.y);
        canvas.drawPath(path, line.filled ? maskPaint : paint);
      }
    }
  }
}
