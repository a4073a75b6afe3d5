/*
 * Defers one moveTop call, replaying the captured rect and y each time it is invoked.
 */
package com.dravotec.huixue.library.widget.cropper

import android.graphics.RectF

class MoveSizeMoveTop1 constructor(
        private val handler: CropWindowMoveHandler,
        private val rect: RectF,
        private val y: Float) : () -> Unit {

    override fun invoke() {
        handler.moveTop(rect, y)
    }
}
