/*
 * Point shape with a position at the origin, scale factors defaulting to 0 and a transparent
 * colour.
 */
package app.live.model;

import android.graphics.Color;
import android.graphics.PointF;

public final class PointShape implements Shape {
    public PointF position = new PointF(0.0F, 0.0F);
    public float scaleX;
    public float scaleY;
    public int color = Color.parseColor("#00000000");
}
