/*
 * Paints LineShape paths onto the canvas, choosing between two reusable paints built in the
 * constructor. Filled lines act as erasers that clear pixels along the path; every other line is
 * stroked with the highlight paint recolored to the line's strokeColor. Both paints are mutated on
 * each call, so their width reflects the last line drawn.
 */
package draw.renderer.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.Log;

import draw.renderer.ShapeDrawer;
import app.live.model.LineShape;
import app.live.model.Shape;

import org.jetbrains.annotations.NotNull;

public final class LineDrawer implements ShapeDrawer{



    @Override
    public void draw(@NotNull Canvas canvas, @NotNull Shape drawable, @NotNull RectF rect, float scale) {
        LineShape lineRect=(drawable instanceof LineShape)?(LineShape)drawable:null;
        LineShape it = lineRect;
        if (it != null) {

            LineShape line = it;
            Log.i("DrawLocalLine", "line: " + line.path);

            // 擦除线用透明画笔，其余用高亮画笔并取线条颜色
            Paint linePaint;
            // The filled flag marks an eraser stroke; its paint keeps no color of its own.
            if (line.filled) {
                linePaint = this.eraserPaint;
            } else {
                this.highlightPaint.setColor(line.strokeColor);
                linePaint = this.highlightPaint;
            }
            linePaint.setStrokeWidth(line.path.thickness);

            // The paint passed here is picked by the same filled test, so it is the one just sized
            // above.
            canvas.drawPath(line.path.path, line.filled ? this.eraserPaint : this.highlightPaint);

        }

    }
    public final Paint highlightPaint;

    public final Paint eraserPaint;

    public LineDrawer() {
        Paint highlight = new Paint();
        highlight.setStrokeWidth(5.0f);
        highlight.setAntiAlias(true);
        highlight.setColor(Color.parseColor("#F6EE02"));
        highlight.setStyle(Paint.Style.STROKE);
        highlight.setDither(true);
        highlight.setStrokeJoin(Paint.Join.ROUND); // 前一线段和后一线段的过渡样式
        highlight.setStrokeCap(Paint.Cap.ROUND); // 线段起始点和终点的样式
        this.highlightPaint = highlight;

        Paint eraser = new Paint();
        eraser.setStrokeWidth(5.0f);
        eraser.setAlpha(0);
        eraser.setAntiAlias(true);
        // DST_IN scales existing pixels by the source alpha, which is zero here, so anything under
        // the stroke becomes transparent.
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setDither(true);
        eraser.setStrokeJoin(Paint.Join.ROUND);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        this.eraserPaint = eraser;
    }

}
