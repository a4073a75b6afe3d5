/*
 * Defers one moveRight call on the handler, holding rect, x and viewWidth until invoked.
 */
package com.dravotec.huixue.library.widget.cropper

import android.graphics.RectF

class MoveSizeMoveRight1 constructor(
        private val handler: CropWindowMoveHandler,
        private val rect: RectF,
        private val x: Float,
        private val viewWidth: Int) : () -> Unit {

    override fun invoke() {
        // The captured rect is edited in place by the handler.
        handler.moveRight(rect, x, viewWidth)
    }
}
