/*
 * Defers one moveLeft call, replaying the captured rect and x each time it is invoked.
 */
package com.dravotec.huixue.library.widget.cropper

import android.graphics.RectF

class MoveSizeMoveLeft1 constructor(
        private val handler: CropWindowMoveHandler,
        private val rect: RectF,
        private val x: Float) : () -> Unit {

    override fun invoke() {
        handler.moveLeft(rect, x)
    }
}
