/*
 * Text shape with a string, a size defaulting to 0, a transparent colour and a position at the
 * origin.
 */
package app.live.model;

import android.graphics.Color;
import android.graphics.PointF;

/**
 * Description : 文本
 */
public final class TextShape implements Shape {
    public String text = "";
    public float size;
    public int textColor = Color.parseColor("#00000000");
    public PointF position = new PointF(0.0F, 0.0F);
}
