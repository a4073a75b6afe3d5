/*
 * Rectangle shape with a stroke width of 2, a transparent fill and empty bounds at the origin.
 */
package app.live.model;

import android.graphics.Color;

/**
 * Description : 矩形
 */
public final class RectShape implements Shape {
    public float strokeWidth = 2.0F;
    public int fillColor = Color.parseColor("#00000000");
    public FloatRect bounds = new FloatRect(0.0F, 0.0F, 0.0F, 0.0F);
}
