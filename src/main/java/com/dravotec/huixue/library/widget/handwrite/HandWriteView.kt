package com.dravotec.huixue.library.widget.handwrite

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A pad to sign on by finger: each touch draws a stroke, which can be undone or cleared, and the
 * strokes are drawn into a bitmap of the canvas size. Pen type 0 draws; any other type erases.
 */
class HandWriteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface StepCallback {
        fun onOperateStatusChanged()
    }

    private class Stroke(val path: Path, val paint: Paint)

    private val strokes = ArrayList<Stroke>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = 10f
        color = Color.BLACK
    }
    private var penType = 0
    private var canvasWidth = 0
    private var canvasHeight = 0
    private var stepCallback: StepCallback? = null

    fun setCanvasSize(width: Int, height: Int) {
        canvasWidth = width
        canvasHeight = height
    }

    fun setPaintWidth(width: Int) {
        paint.strokeWidth = width.toFloat()
    }

    fun setPaintColor(color: Int) {
        paint.color = color
    }

    fun setPenType(type: Int) {
        penType = type
    }

    fun setStepCallback(callback: StepCallback) {
        stepCallback = callback
    }

    fun isEmpty(): Boolean = strokes.isEmpty()

    fun canUndo(): Boolean = strokes.isNotEmpty()

    fun undo() {
        if (strokes.isEmpty()) return
        strokes.removeAt(strokes.size - 1)
        invalidate()
        stepCallback?.onOperateStatusChanged()
    }

    fun clear() {
        reset()
        stepCallback?.onOperateStatusChanged()
    }

    fun reset() {
        strokes.clear()
        invalidate()
    }

    /** The signature; with clearBlank only the part around the strokes. */
    fun getBitmap(clearBlank: Boolean): Bitmap {
        val w = if (canvasWidth > 0) canvasWidth else width
        val h = if (canvasHeight > 0) canvasHeight else height
        val bitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888)
        drawStrokes(Canvas(bitmap))
        if (!clearBlank || strokes.isEmpty()) return bitmap
        val bounds = RectF()
        val all = RectF()
        strokes.forEach { it.path.computeBounds(bounds, true); all.union(bounds) }
        val pad = paint.strokeWidth
        val left = Math.max(0, (all.left - pad).toInt())
        val top = Math.max(0, (all.top - pad).toInt())
        val right = Math.min(bitmap.width, (all.right + pad).toInt())
        val bottom = Math.min(bitmap.height, (all.bottom + pad).toInt())
        if (right <= left || bottom <= top) return bitmap
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)
    }

    private fun drawStrokes(canvas: Canvas) {
        val layer = canvas.saveLayer(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
        strokes.forEach { canvas.drawPath(it.path, it.paint) }
        canvas.restoreToCount(layer)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawStrokes(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val strokePaint = Paint(paint)
                if (penType != 0) strokePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                strokes.add(Stroke(Path().apply { moveTo(event.x, event.y) }, strokePaint))
            }
            MotionEvent.ACTION_MOVE -> strokes.lastOrNull()?.path?.lineTo(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> stepCallback?.onOperateStatusChanged()
        }
        invalidate()
        return true
    }
}
