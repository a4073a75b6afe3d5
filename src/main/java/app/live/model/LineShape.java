/*
 * Line shape whose geometry lives in a PathData, and addPoint appends to that PathData's point
 * list.
 */
package app.live.model;

import android.graphics.Color;
import android.graphics.PointF;

import kotlin.jvm.internal.Intrinsics;

/**
 * Description : 线条
 */
public final class LineShape implements Shape {
    public boolean filled;
    /**
     * Parsed as ARGB with alpha 0, so the line starts fully transparent.
     */
    public int strokeColor = Color.parseColor("#00000000");
    public PathData path = new PathData();

    /**
     * Null points throw before the list is touched; other points are kept in call order,
     * duplicates included.
     */
    public final void addPoint(PointF pointF) {
        if (pointF == null) {
            Intrinsics.checkParameterIsNotNull(pointF, "pointF");
            throw null;
        } else {
            this.path.points.add(pointF);
        }
    }
}
