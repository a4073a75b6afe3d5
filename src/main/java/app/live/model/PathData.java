/*
 * Pairs an Android Path with a point list and a thickness. LineShape appends to points, and
 * toString renders only the points, never the Path.
 */
package app.live.model;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PathData {

    /**
     * Starts as an empty Path and is not rebuilt from points here; setPath replaces it but throws
     * on null.
     */
    public Path path = new Path();
    /**
     * Left at 0 unless assigned directly.
     */
    public float thickness;
    public List<PointF> points = new ArrayList<>();

    public final void setPath(Path path) {
        if (path == null) {
            Intrinsics.checkParameterIsNotNull(path, "<set-?>");
            throw null;
        } else {
            this.path = path;
        }
    }

    @Override
    public String toString() {
        // Builds "{", then "[x , y]" per point, then "}". For example, points (1,2) and (3,4) give
        // {[1.0 , 2.0][3.0 , 4.0]}, and an empty list gives {}.
        StringBuilder sb = new StringBuilder("");
        sb.append("{");
        Iterator iterator = this.points.iterator();

        while(iterator.hasNext()) {
            PointF pointF = (PointF)iterator.next();
            sb.append("[");
            sb.append(pointF.x + " , " + pointF.y);
            sb.append("]");
        }

        sb.append("}");
        String result = sb.toString();
        Intrinsics.checkExpressionValueIsNotNull(result, "sb.toString()");
        return result;
    }



}
