/*
 * Contract for painting one shape on a canvas, given area and scale.
 */
package draw.renderer;

import android.graphics.Canvas;
import android.graphics.RectF;

import app.live.model.Shape;

public interface ShapeDrawer {
    public void draw(Canvas canvas, Shape drawable, RectF rect, float scale);
}
