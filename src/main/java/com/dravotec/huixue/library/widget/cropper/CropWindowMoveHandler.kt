package com.dravotec.huixue.library.widget.cropper

import android.graphics.PointF
import android.graphics.RectF
import app.ui.crop.CropWindowState

/**
 * A CropWindowMoveHandler holds the information about how the crop window is handled when it is
 * resized. It is instantiated with the type of movement that is being performed and the offset of
 * the touch point relative to the matching position of the crop window.
 */
class CropWindowMoveHandler(val type: Type,
                            cropWindowHandler: CropWindowState,
                            x: Float, y: Float) {

    /**
     * Used as the smallest gap kept between left and right in moveLeft and moveRight.
     */
    val minWidth: Float = cropWindowHandler.touchX
    /**
     * Used as the smallest gap kept between top and bottom in moveTop and moveBottom.
     */
    val minHeight: Float = cropWindowHandler.touchY

    /**
     * The offset from the original touch location (in the constructor) to the matching position of
     * the crop window. It is reduced while the touch point is dragged past the view bounds.
     */
    val touchOffset = PointF()

    /**
     * The offset is edge position minus touch point, so a left edge at 100 touched at 90 gives
     * touchOffset.x = 10. A type with a null getter gets 0 on that axis.
     */
    init {
        val rect = cropWindowHandler.cropRectCopy
        val posX = type.getPosX?.invoke(rect)
        val posY = type.getPoxY?.invoke(rect)
        // Positions that are irrelevant for this type get no offset.
        touchOffset.x = if (posX != null) posX - x else 0f
        touchOffset.y = if (posY != null) posY - y else 0f
    }

    /**
     * Update the crop window to reflect the proposed move.
     */
    fun moveLeft(rect: RectF, x: Float) {
        var varX = x
        // Past the left bound the touch is damped and the offset shifted: x = -21 becomes -20, and
        // touchOffset.x grows by about 18.2. Every call with a negative x shifts it again.
        if (varX < 0) {
            varX /= 1.05f
            touchOffset.x -= varX / 1.1f
        }

        // Get the proposed left, snapped to the min width.
        var left = Math.min(rect.right - minWidth, varX)

        // If the proposed left is off the screen, snap the edge to the boundary.
        left = if (left < 0)
            0f
        else
            left

        // The boundary clamp runs after the min-width snap, so left ends at 0 even when that
        // leaves less than minWidth.
        rect.left = left
    }

    /**
     * Update the crop window to reflect the proposed move.
     */
    fun moveTop(rect: RectF, y: Float) {
        var varY = y
        // Same damping as moveLeft, applied to the top edge; touchOffset.y grows.
        if (varY < 0) {
            varY /= 1.05f
            touchOffset.y -= varY / 1.1f
        }

        // Get the proposed top, snapped to the min height.
        var top = Math.min(rect.bottom - minHeight, varY)

        // If the proposed top is off the screen, snap the edge to the boundary.
        top = if (top < 0)
            0f
        else
            top

        rect.top = top
    }

    /**
     * Update the crop window to reflect the proposed move.
     */
    fun moveRight(rect: RectF, x: Float, viewWidth: Int) {
        var varX = x
        // Overshoot past viewWidth is damped: with viewWidth 500, x = 521 becomes 520 and
        // touchOffset.x drops by about 18.2.
        if (varX > viewWidth) {
            varX = (varX - viewWidth) / 1.05f + viewWidth
            touchOffset.x -= (varX - viewWidth) / 1.1f
        }

        // Get the proposed right, snapped to the min width.
        var right = Math.max(rect.left + minWidth, varX)

        // If the proposed right is off the screen, snap the edge to the boundary.
        right = if (right > viewWidth)
            viewWidth.toFloat()
        else
            right

        // As in moveLeft, the boundary wins over minWidth when both cannot hold.
        rect.right = right
    }

    /**
     * Update the crop window to reflect the proposed move.
     */
    fun moveBottom(rect: RectF, y: Float, viewHeight: Int) {
        var varY = y
        // Same damping as moveRight, measured from viewHeight; touchOffset.y drops.
        if (varY > viewHeight) {
            varY = (varY - viewHeight) / 1.05f + viewHeight
            touchOffset.y -= (varY - viewHeight) / 1.1f
        }

        // Get the proposed bottom, snapped to the min height.
        var top = Math.max(rect.top + minHeight, varY)

        // If the proposed bottom is off the screen, snap the edge to the boundary.
        top = if (top > viewHeight)
            viewHeight.toFloat()
        else
            top

        // The value assigned is the clamped bottom; viewHeight wins over minHeight when both
        // cannot hold.
        rect.bottom = top
    }

    /**
     * Valid "type" constants for CropWindowMoveHandler-- each constant represents one
     * (or two adjacent) edges of the crop window.
     *
     * Arguments:
     *
     *   * **getPosX** – Returns the associated x-position (or `null` if irrelevant)
     *   * **getPoxY** – Returns the associated y-position (or `null` if irrelevant)
     *   * **priority** – The priority of the type (1 = lowest, 3 = highest)
     *
     * @see getPosX
     *
     * @see getPoxY
     *
     * @see priority
     */
    enum class Type(val priority: Int, val getPosX: ((RectF) -> Float)? = null, val getPoxY: ((RectF) -> Float)? = null) {

        /** The top-left edge  */
        TOP_LEFT(priority = 3, getPosX = { it.run { left } }, getPoxY ={ it.run { top }}),

        /** The top-right edge  */
        TOP_RIGHT(priority = 3, getPosX = { it.run { right } }, getPoxY = { it.run { top } }),

        /** The bottom-left edge  */
        BOTTOM_LEFT(priority = 3, getPosX = {it.run { left }}, getPoxY ={ it.run { bottom } }),

        /** The bottom-right edge  */
        BOTTOM_RIGHT(priority =  3, getPosX = {it.run { right }}, getPoxY = {it.run { bottom }}),

        /** The left edge  */
        LEFT(priority = 2, getPosX = { it.run { left }} ),

        /** The top edge  */
        TOP(priority = 2, getPoxY = { it.run { top }}),

        /** The right edge  */
        RIGHT(priority = 2, getPosX = { it.run { right }}),

        /** The bottom edge  */
        BOTTOM(priority =  2, getPoxY = { it.run { bottom }}),

        /** The center of the crop window  */
        CENTER(priority =  1,
                getPosX = { it.run { centerX() }},
                getPoxY = { it.run { centerY() }},
        )
    }
}
