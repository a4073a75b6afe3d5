/*
 * Mutable annotation record with text fields, a MarkType defaulting to DRAW_LINE, a layer
 * defaulting to 1, a selection flag and an optional Shape.
 */
package app.live.model;

import com.allalix.cp.dataadapter.MarkType;

import kotlin.jvm.internal.Intrinsics;

/**
 * Description : 标注信息
 */
public final class MarkInfo {
    public String title = "";
    public String subtitle = "";
    public String remark = "";
    public String source = "";
    public MarkType markType = MarkType.DRAW_LINE;
    public int layer = 1;
    public String extra = "";
    public boolean selected;
    /**
     * Starts null and may hold any Shape implementation.
     */
    public Shape shape;

    /**
     * Rejects null, so markType always keeps a value, starting from DRAW_LINE.
     */
    public final void setMarkType(MarkType markType) {
        if (markType == null) {
            Intrinsics.checkParameterIsNotNull(markType, "<set-?>");
            throw null;
        } else {
            this.markType = markType;
        }
    }
    public final String getTitle() {
        return this.title;
    }
}
