/*
 * Holds the crop rectangle and tests whether a touch lands on its interior or near a handle
 * described by a CropWindowMoveHandler.Type. setCropRect copies values in, and getCropRectCopy
 * hands them out through one reused scratch rectangle.
 */
package app.ui.crop;

import android.graphics.RectF;

import com.dravotec.huixue.library.widget.cropper.CropWindowMoveHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CropWindowState {

    public final RectF cropRect = new RectF();
    public float touchX;
    public float touchY;
    /**
     * Every getCropRectCopy call reuses this rectangle, so each call overwrites what the previous
     * one returned.
     */
    public final RectF tempRect = new RectF();

    public final void setCropRect(RectF rectF) {
        if (rectF == null) {
            Intrinsics.checkParameterIsNotNull(rectF, "rectF");
            throw null;
        }
        cropRect.set(rectF);
    }

    public final boolean isTooSmall() {
        // An 80 by 150 rectangle counts as too small, because only one side has to fall under 100.
        return cropRect.width() < 100 || cropRect.height() < 100;
    }

    public final boolean hitTest(CropWindowMoveHandler.Type type,
                                 float targetX,
                                 float targetY,
                                 float eventSlop) {
        // A center hit needs the point strictly inside, so a point lying exactly on an edge
        // misses.
        if (type == CropWindowMoveHandler.Type.CENTER) {
            return targetX > cropRect.left && targetX < cropRect.right
                    && targetY > cropRect.top && targetY < cropRect.bottom;
        }
        Function1<RectF, Float> getPosX = type.getGetPosX();
        Float moveX = getPosX != null ? getPosX.invoke(cropRect) : null;
        Function1<RectF, Float> getPoxY = type.getGetPoxY();
        Float moveY = getPoxY != null ? getPoxY.invoke(cropRect) : null;

        boolean isHitX;
        // Within the slop the test is strict: with moveX 0 and slop 20, x 15 hits but x 20 misses.
        // An axis with no position function instead needs the point inside that span.
        if (moveX != null) {
            isHitX = Math.abs(targetX - moveX) < eventSlop;
        } else {
            isHitX = targetX > cropRect.left && targetX < cropRect.right;
        }

        boolean isHitY;
        if (moveY != null) {
            isHitY = Math.abs(targetY - moveY) < eventSlop;
        } else {
            isHitY = targetY > cropRect.top && targetY < cropRect.bottom;
        }

        return isHitX && isHitY;
    }

    public final RectF getCropRectCopy() {
        tempRect.set(cropRect);
        return tempRect;
    }
}
