/*
 * Stores the arguments of one moveBottom call and runs that call later as a no-argument function.
 */
package com.dravotec.huixue.library.widget.cropper

import android.graphics.RectF

class MoveSizeMoveBottom1 constructor(
        private val handler: CropWindowMoveHandler,
        private val rect: RectF,
        private val y: Float,
        private val viewHeight: Int) : () -> Unit {

    override fun invoke() {
        // The captured rect is edited in place by the handler.
        handler.moveBottom(rect, y, viewHeight)
    }
}
