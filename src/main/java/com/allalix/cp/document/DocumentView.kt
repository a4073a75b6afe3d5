/*
 * Shows a document image that can be zoomed, panned and flung, and lets the user draw pen,
 * highlighter, eraser, straight-line, rectangle and circle marks over it. Drawing uses three
 * bitmap layers: a scratch layer holds a copy of the image, a mark layer holds committed marks and
 * a pen layer holds only the shape still being drawn. onDraw paints the layers in that order
 * through one shared matrix. Touches go either to the gesture detectors, which call back onZoom,
 * onPan and onFling, or to the line and shape touch handlers, whose callbacks turn the drawn shape
 * into a MarkInfo. Every stored mark, local or passed in through addMark, is kept in
 * cancelMarkHelper, so undo and per-user clearing wipe the mark layer and repaint what remains;
 * setImageBitmap fits the image using the view's width and height, so it needs the view laid out.
 */
package com.allalix.cp.document

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Scroller

import app.live.model.LineShape
import app.live.model.MarkInfo
import app.live.model.PointShape
import app.live.model.RectShape
import app.live.model.Shape
import app.document.control.MarkStore
import app.document.control.CanvasGestureListener
import app.document.control.ErrorCallback
import app.document.control.ModeListener
import app.document.control.ShapeListener
import app.document.control.TouchLineListener
import app.document.control.ToolListener
import app.rtc.RoomState
import app.draw.shape.CircleRenderer
import app.draw.shape.LineRenderer
import app.draw.shape.RectRenderer
import draw.renderer.ShapeDrawer
import draw.renderer.shape.CircleDrawer
import draw.renderer.shape.LineDrawer
import draw.renderer.shape.LineTouchHandler
import draw.renderer.shape.ShapeTouchHandler
import draw.renderer.shape.RectDrawer

import com.allalix.cp.dataadapter.MarkType
import com.allalix.cp.document.drawHelper.remote.DrawRemoteTextHelper

import kotlin.math.roundToInt

import java.util.UUID

/**
 * Serves as the TouchLineListener for live line drawing and the CanvasGestureCallback for zoom,
 * pan and fling; the global layout listener is registered while attached but its callback does
 * nothing.
 */
class DocumentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ViewTreeObserver.OnGlobalLayoutListener,
    CanvasGestureListener.CanvasGestureCallback, TouchLineListener {
    private val TAG = "DocumentView"

    /**
     * Largest allowed scale, set by setImageBitmap to maxZoomFactor times the fit scale; a fit
     * scale of 0.5 gives 2.
     */
    private var maxScale = 1f

    /**
     * Smallest allowed scale, equal to the scale that fits the whole image in the view, so zooming
     * out stops at the fitted view.
     */
    private var minScale = 1f
    private val maxZoomFactor = 4
    private var image: Bitmap? = null
    /**
     * Image-to-view transform, null until setImageBitmap. The !! uses are reached only with an
     * image set: scale-mode gestures are routed only when image is non-null, and computeScroll
     * moves only after a fling.
     */
    private var matrix: Matrix? = null
    /**
     * Stays null until an image is set; Canvas.drawBitmap accepts a null paint, which onDraw
     * relies on before then.
     */
    private var bitmapPaint: Paint? = null
    private var imageHeight: Int = 0
    private var imageWidth: Int = 0
    private val scroller: Scroller
    /**
     * Scroller position at the previous computeScroll step, so each step translates the matrix
     * only by the distance moved since then.
     */
    private var lastScrollX: Int = 0

    private var lastScrollY: Int = 0


    /**
     * Scale last applied to linePaint's stroke width; setImageBitmap compares against it so the
     * width is divided only when the scale changes.
     */
    private var currentScale = 1f

    /**
     * Starts in scale mode, so touches pan and zoom until setOperationMode switches to marking.
     */
    private var operationMode = OperationMode.SCALE_MODE
    /**
     * Pen layer: holds only the shape currently being drawn and is cleared on every renderDrawable
     * call.
     */
    private var penBitmap: Bitmap? = null
    private var penCanvas: Canvas? = null
    private val linePaint: Paint
    /**
     * Mark layer: receives committed local strokes and stored marks; undo and clearing repaint it
     * from cancelMarkHelper.
     */
    private var markBitmap: Bitmap? = null
    private var markCanvas: Canvas? = null

    /**
     * Holds a copy of the document image at its own pixel size, drawn beneath the marks.
     */
    private var scratchBitmap: Bitmap? = null
    private var scratchCanvas: Canvas? = null

    /**
     * Receives each local pen, highlighter or eraser stroke as a MarkInfo.
     */
    private var lineListener: ModeListener? = null
    /**
     * Receives each local straight line, rectangle or circle as a MarkInfo.
     */
    private var graphListener: ErrorCallback? = null
    /**
     * Handed to MarkStore when cancelMarkHelper is first used; because the store is created
     * lazily, setting this after that first use does not reach it.
     */
    private var cancelListener: ShapeListener? = null


    private var penWidth = 5f
    private var penColor = Color.parseColor("#F6EE02")
    /**
     * The 0x80 alpha makes highlighter strokes about half transparent.
     */
    private var fluorescentColor = Color.parseColor("#80FFF700")
    private var eraserWidth = 5f
    private var graphWidth = 2f
    private var graphColor = Color.BLACK
    private var operationType = OperationType.PEN
    /**
     * Mirrors operationType == ERASER and is changed only by setOperationType.
     */
    private var eraserActive = false

    private val cancelMarkHelper: MarkStore by lazy {
        MarkStore(cancelListener)
    }

    /**
     * Only the highlighter has its own colour; the eraser and shape tools fall back to penColor,
     * although the eraser branches never apply a stroke colour.
     */
    private fun getPenColor(): Int {
        return when (operationType) {
            OperationType.PEN -> {
                penColor
            }
            OperationType.FLUORESCENT_PEN -> {
                fluorescentColor
            }
            else -> {
                penColor
            }
        }
    }

    /**
     * Highlighter width is fixed at 10, so setPenWidth affects only the plain pen.
     */
    private fun getPenWidth(): Float {
        return when (operationType) {
            OperationType.PEN -> {
                penWidth
            }
            OperationType.FLUORESCENT_PEN -> {
                10f
            }
            else -> {
                penWidth
            }
        }
    }

    /**
     * Builds a MarkInfo for each line shape handed back by LineTouchHandler, restyling it by the
     * same rule as renderDrawable so the stored and reported mark looks like what was drawn. The
     * random UUID source is what undoMark later reports to the store's owner.
     */
    private val drawLocalLineHelper: LineTouchHandler by lazy {
        LineTouchHandler(this) {
            val markInfo = MarkInfo()
            markInfo.markType = MarkType.DRAW_LINE
            markInfo.source = UUID.randomUUID().toString()
            markInfo.shape = it
            // Eraser strokes are flagged filled and get only eraserWidth; their stroke colour is
            // left untouched.
            it.filled = eraserActive
            it.path.thickness = if (it.filled) {
                eraserWidth
            } else {
                it.strokeColor = getPenColor()
                getPenWidth()
            }
            lineListener?.onDrawLine(markInfo)
            cancelMarkHelper.addMark(markInfo)
        }
    }

    /**
     * Down and move render to the pen layer as a preview; up and leaving the view render to the
     * mark layer, which commits the stroke. With the eraser active, every one of these calls draws
     * on the mark layer.
     */
    override fun onLineMove(drawable: Shape) {
        renderDrawable(drawable, false)
    }

    override fun onLineOutside(drawable: Shape) {
        renderDrawable(drawable, true)
    }

    override fun onLineUp(drawable: Shape) {
        renderDrawable(drawable, true)
    }

    override fun onLineDown(drawable: Shape) {
        renderDrawable(drawable, false)
    }

    /**
     * Its scale and gesture detectors report back through this view's onZoom, onPan and onFling.
     */
    private val gestureHandler = CanvasGestureListener(context).apply {
        listener = this@DocumentView
    }

    /**
     * Draws a shape with the current tool style. Finished shapes and eraser strokes go to the
     * mark layer, shapes still being drawn to the pen layer, which is cleared first.
     */
    private fun renderDrawable(drawable: Shape?, isDraw: Boolean) {
        // Clearing first keeps at most one in-progress shape on the pen layer, and also wipes the
        // preview once the shape is committed to the mark layer.
        penCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        // Eraser strokes go straight onto the mark layer even while the finger is still moving.
        val usedCanvas = if (isDraw || eraserActive) {
            markCanvas
        } else {
            penCanvas
        }
        var drawer: ShapeDrawer? = null
        var shape: Shape? = null
        when (operationType) {
            OperationType.PEN,
            OperationType.FLUORESCENT_PEN,
            OperationType.ERASER -> {
                // A shape of the wrong class casts to null, so nothing is drawn, but the view is
                // still invalidated.
                shape = drawable as? LineShape
                shape?.let {
                    it.filled = eraserActive
                    it.path.thickness = if (eraserActive) {
                        eraserWidth
                    } else {
                        it.strokeColor = getPenColor()
                        getPenWidth()
                    }
                    // Styling is applied even when no canvas exists; only choosing a drawer is
                    // skipped.
                    if (usedCanvas == null) return@let
                    drawer = LineDrawer()
                }
            }
            OperationType.STRAIGHT_LINE -> {
                shape = drawable as? LineShape
                shape?.let {
                    it.filled = false
                    it.strokeColor = graphColor
                    it.path.thickness = graphWidth
                    if (usedCanvas == null) return@let
                    drawer = LineDrawer()
                }
            }
            OperationType.RECT -> {
                shape = drawable as? RectShape
                shape?.let {
                    it.fillColor = graphColor
                    it.strokeWidth = graphWidth
                    if (usedCanvas == null) return@let
                    drawer = RectDrawer()
                }
            }
            OperationType.CIRCLE -> {
                shape = drawable as? PointShape
                shape?.let {
                    it.color = graphColor
                    // For circles scaleY carries the line width, matching how drawLocalGraphHelper
                    // builds its PointShape.
                    it.scaleY = graphWidth
                    if (usedCanvas == null) return@let
                    drawer = CircleDrawer()
                }
            }
            else -> {}
        }

        if (drawer != null && shape != null && usedCanvas != null) {
            // Live drawing uses the Drawer classes, passing the current image rect and zoom from
            // getMatrixRectF and getScale.
            drawer!!.draw(usedCanvas, shape!!, getMatrixRectF(), getScale())
        }
        invalidate()
    }


    /**
     * Converts the rectangle from ShapeTouchHandler into the stored form for the current tool:
     * kept as is for RECT, a two-point LineShape for STRAIGHT_LINE, a centred PointShape for
     * CIRCLE.
     */
    private val drawLocalGraphHelper: ShapeTouchHandler by lazy {
        ShapeTouchHandler(this) {
            it.fillColor = graphColor
            it.strokeWidth = graphWidth
            val markInfo = MarkInfo()
            markInfo.source = UUID.randomUUID().toString()
            when (operationType) {
                OperationType.STRAIGHT_LINE -> {
                    markInfo.markType = MarkType.DRAW_LINE
                    val line = LineShape()
                    line.filled = false;
                    line.strokeColor = graphColor
                    line.path.thickness = it.strokeWidth
                    // The line runs from the bounds' left-top corner to its right-bottom corner.
                    line.path.points.add(PointF(it.bounds.left, it.bounds.top))
                    line.path.points.add(PointF(it.bounds.right, it.bounds.bottom))
                    markInfo.shape = line
                    graphListener?.onDrawGraph(markInfo)
                }
                OperationType.RECT -> {
                    markInfo.markType = MarkType.DRAW_RECT
                    markInfo.shape = it
                    graphListener?.onDrawGraph(markInfo)
                }
                OperationType.CIRCLE -> {
                    markInfo.markType = MarkType.DRAW_CIRCLE
                    val circle = PointShape()
                    circle.color = it.fillColor
                    circle.scaleY = it.strokeWidth
                    // Centre is the midpoint of the bounds: bounds 100,100,300,180 give (200,
                    // 140).
                    circle.position = PointF(
                        (it.bounds.left + it.bounds.right) / 2f,
                        (it.bounds.top + it.bounds.bottom) / 2f
                    )
                    // Radius is half the larger side: for those bounds the width 200 beats the
                    // height 80, so scaleX is 100.
                    val raData = if (kotlin.math.abs(it.bounds.right - it.bounds.left) > kotlin.math.abs(
                            it.bounds.bottom - it.bounds.top
                        )
                    ) {
                        kotlin.math.abs(it.bounds.right - it.bounds.left)
                    } else {
                        kotlin.math.abs(it.bounds.bottom - it.bounds.top)
                    }
                    circle.scaleX = raData / 2f
                    markInfo.shape = circle
                    graphListener?.onDrawGraph(markInfo)
                }
                else -> {
                    // Other tools leave without reporting or storing anything.
                    return@ShapeTouchHandler
                }
            }
            cancelMarkHelper.addMark(markInfo)
        }
    }


    init {
        scroller = Scroller(context)
        // Round joins and caps with anti-aliasing give smooth freehand strokes.
        linePaint = Paint().apply {
            color = penColor
            strokeWidth = penWidth
            isAntiAlias = true
            style = Paint.Style.STROKE
            isDither = true
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }
        setBackgroundColor(Color.WHITE)
    }

    override fun onGlobalLayout() {

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.parseColor("#FFFFFF"))
        if (image == null) {
            // Without an image, the pen and mark layers are created once at the view's size on the
            // first draw, when width and height are known, and are painted at the origin without
            // the matrix.
            if (markBitmap == null) {
                val bitmapLayout = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                penCanvas = Canvas(bitmapLayout)
                penBitmap = bitmapLayout
                penCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

                val bitmapLayoutMark = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                markCanvas =
                    Canvas(bitmapLayoutMark)
                markBitmap = bitmapLayoutMark

                markCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)


            }
            markBitmap?.let {
                canvas.drawBitmap(it, 0f, 0f, bitmapPaint)
            }

            penBitmap?.let {
                canvas.drawBitmap(it, 0f, 0f, bitmapPaint)
            }

            return
        }
        if (scratchBitmap == null) {
            // allocateBitmaps also replaces the pen and mark layers, not just the scratch layer.
            allocateBitmaps()
        }
        // Image, marks, then preview, all through the same matrix so they move and zoom together.
        scratchBitmap?.let {
            canvas.drawBitmap(it, matrix!!, bitmapPaint)
        }

        markBitmap?.let {
            canvas.drawBitmap(it, matrix!!, bitmapPaint)
        }

        penBitmap?.let {
            canvas.drawBitmap(it, matrix!!, bitmapPaint)
        }

    }

    /**
     * Starts the scroller at the touch point, and computeScroll then turns its positions into
     * matrix translations. On an axis where the image is larger than the view the bounds come from
     * the image rect; otherwise both stay 0.
     */
    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float) {
        Log.i(TAG, "vX == $velocityX,vY == $velocityY")
        if (scroller != null) {
            val rect = getMatrixRectF()
            val startX = e2.x.roundToInt()
            val startY = e2.y.roundToInt()
            var minX = 0
            var maxX = 0
            if (rect.width() > width) {
                minX = rect.left.roundToInt()
                maxX = rect.right.roundToInt()
            }
            var minY = 0
            var maxY = 0
            if (rect.height() > height) {
                minY = rect.top.roundToInt()
                maxY = rect.bottom.roundToInt()
            }
            lastScrollX = startX
            lastScrollY = startY
            scroller.fling(
                startX,
                startY,
                velocityX.toInt(),
                velocityY.toInt(),
                minX,
                maxX,
                minY,
                maxY
            )
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Stays true unless a mark handler says otherwise, so without an image every event is
        // reported as handled.
        var handled = true
        if (image != null) {
            when (operationMode) {
                OperationMode.MARK_MODE -> {
                    // Marking is allowed only for the host role or while screen sharing; other
                    // users' touches in mark mode are ignored.
                    if (RoomState.instance.isHostRole() || RoomState.instance.isScreenShare()) {
                        handled = handleMarkTouch(event)
                    }
                }
                else -> {
                    // The scale detector sees the event first, then the gesture detector for pans
                    // and flings.
                    gestureHandler.scaleDetector.onTouchEvent(event)
                    gestureHandler.gestureDetector.onTouchEvent(event)
                }
            }
        } else {
            // Without an image only marking is possible; scale-mode touches are dropped.
            if (RoomState.instance.isHostRole() || RoomState.instance.isScreenShare()) {
                if (operationMode == OperationMode.MARK_MODE) {
                    handleMarkTouch(event)
                }
            }
        }
        return handled
    }


    fun setImageBitmap(bitmap: Bitmap) {
        this.image = bitmap
        this.imageWidth = bitmap.width
        this.imageHeight = bitmap.height
        this.matrix = Matrix()
        this.bitmapPaint = Paint()
        allocateBitmaps()
        val canvas = scratchCanvas
        if (canvas != null) {
            val rawHeight = bitmap.height
            val rawWidth = bitmap.width
            canvas.drawBitmap(bitmap, 0f, 0f, bitmapPaint)
            var scale = 1f
            // Both branches pick the smaller of the two ratios so the whole image fits: a
            // 2160x1440 image in a 1080x1920 view gives 0.5 against 1.33, so scale is 0.5 and
            // maxScale is 2.
            if (rawWidth <= width && rawHeight <= height) {
                var speedW = width * 1f / rawWidth * 1f
                val speedH = height * 1f / rawHeight * 1f
                scale = if (speedW > speedH) speedH else speedW
            } else {
                var speedW = width * 1f / rawWidth * 1f
                val speedH = height * 1f / rawHeight * 1f;
                scale = if (speedW > speedH) speedH else speedW
            }
            maxScale = maxZoomFactor * scale
            minScale = scale
            matrix!!.postScale(
                scale, scale
            )
            // Centres the scaled image; with the numbers above, 540 - 540 = 0 across and 960 - 360
            // = 600 down. width / 2 is integer division.
            matrix!!.postTranslate(
                width / 2 - (rawWidth * scale) / 2f,
                height / 2 - (rawHeight * scale) / 2f
            )
            val scaleContent = getScale()
            if (scaleContent != currentScale) {
                // Divides by the new scale: width 5 at scale 0.5 becomes 10.
                linePaint.strokeWidth = linePaint.strokeWidth / scaleContent
                currentScale = scaleContent
            }
            invalidate()
        }
    }


    fun setOnCancelMarkListener(listener: ShapeListener) {
        this.cancelListener = listener
    }

    fun setOnDrawGraphListener(listener: ErrorCallback) {
       this.graphListener = listener
    }

    fun setOnDrawLineListener(listener: ModeListener) {
        this.lineListener = listener
    }

    fun setOnDrawTextListener(listener: ToolListener) {

    }

    fun setOperationMode(mode: OperationMode) {
        this.operationMode = mode
    }

    fun setOperationType(type: OperationType) {
        this.operationType = type
        // Switching to any other tool turns the eraser off.
        eraserActive = type == OperationType.ERASER
    }

    /**
     * Nothing happens, not even removal from the store, while the mark layer does not exist. The
     * empty id wipes the whole layer; any other id drops that user's marks and repaints the rest
     * of deviceMarks. removeUserMarks is called in both cases.
     */
    fun clearMarksForUser(userId: String) {
        val canvas = markCanvas
        if (canvas != null) {
            cancelMarkHelper.removeUserMarks(userId)
            if ("" == userId) {
                val paint = Paint()
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                canvas.drawPaint(paint)
            } else {
                val marks = cancelMarkHelper.deviceMarks
                val paint = Paint()
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                canvas.drawPaint(paint)
                if (marks.size > 0) {
                    for (mark in marks) {
                        // A when used as a value must cover every MarkType, so adding a type means
                        // updating this one and the matching ones in undoMark and addMark. Stored
                        // marks use the Renderer classes, while live drawing uses the Drawer
                        // classes.
                        var drawer: ShapeDrawer = when (mark.markType) {
                            MarkType.DRAW_LINE -> {
                                LineRenderer()
                            }
                            MarkType.DRAW_TEXT -> {
                                DrawRemoteTextHelper()
                            }
                            MarkType.DRAW_RECT -> {
                                RectRenderer()
                            }
                            MarkType.DRAW_CIRCLE -> {
                                CircleRenderer()
                            }
                        }
                        if (mark.shape != null) {
                            drawer.draw(canvas, mark.shape!!, getMatrixRectF(), getScale())
                        }
                    }
                }
            }
            invalidate()
        }
    }

    fun setDrawLineColor(color: Int) {
        // Sets penColor whatever the current tool is, unlike setPenColor.
        this.penColor = color
        linePaint.color = color
    }

    fun setDrawLineWidth(width: Float) {
        this.penWidth = width
        linePaint.strokeWidth = width
    }

    fun setEraserWidth(width: Float) {
        this.eraserWidth = width
    }

    fun setGraphColor(color: Int) {
        this.graphColor = color
    }

    fun setGraphWidth(width: Float) {
        this.graphWidth = width
    }

    fun setPenColor(color: Int) {
        // Changes only the active pen's colour; for other tools neither stored colour changes,
        // though linePaint always takes the colour.
        if (operationType == OperationType.PEN) {
            penColor = color
        } else if (operationType == OperationType.FLUORESCENT_PEN) {
            fluorescentColor = color
        }
        linePaint.color = color
    }

    fun setPenWidth(width: Float) {
        this.penWidth = width
        linePaint.strokeWidth = width
    }

    fun setTextColor(color: Int) {
    }

    fun setTextSize(size: Float) {

    }

    /**
     * Creates the three layers at the image's pixel size, replacing any existing ones, so marks
     * already drawn vanish from the bitmaps while cancelMarkHelper still holds them until the next
     * repaint. Bitmap.createBitmap rejects zero sizes, so imageWidth and imageHeight must be set
     * first.
     */
    fun allocateBitmaps() {
        val bitmapLayout = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888)
        penCanvas = Canvas(bitmapLayout)
        penBitmap = bitmapLayout
        penCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        val bitmapLayoutMark = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888)
        markCanvas =
            Canvas(bitmapLayoutMark)
        markBitmap = bitmapLayoutMark
        markCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        val bitmaps = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888)
        scratchCanvas =
            Canvas(bitmaps)
        scratchBitmap = bitmaps
        scratchCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
    }

    /**
     * Removes a mark (the given one, or the latest one when [isLocal] is set) and redraws
     * the remaining marks on the mark layer.
     */
    fun undoMark(opsId: String, isLocal: Boolean, isLine: Boolean) {
        val helper = cancelMarkHelper;
        if (isLine) {
            // A remote undo removes the mark named by opsId; a local undo ignores opsId and takes
            // the newest local mark.
            if (!isLocal) {
                helper.removeMark(opsId)
            } else if (helper.userMarks.size > 0) {
                // A local line undo, like other local undos, pops the newest of localMarks and
                // removes it from marks.
                val mark = helper.userMarks.removeAt(helper.userMarks.lastIndex)
                helper.deviceMarks.remove(mark)
                helper.owner?.notityMarkRemoved(mark.source);
            }
        } else {
            if (!isLocal) {
                helper.removeMark(opsId)
            } else if (helper.userMarks.size > 0) {
                val mark = helper.userMarks.removeAt(helper.userMarks.lastIndex)
                helper.deviceMarks.remove(mark)
                helper.owner?.notityMarkRemoved(mark.source);
            }
        }
        // Repaints from scratch: clear the whole mark layer, then draw every remaining mark in
        // stored order.
        val marks = cancelMarkHelper.deviceMarks
        val canvas = markCanvas
        if (canvas != null) {
            val paint = Paint()
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            canvas.drawPaint(paint)
            if (marks.size > 0) {
                for (mark in marks) {
                    var drawer: ShapeDrawer = when (mark.markType) {
                        MarkType.DRAW_LINE -> {
                            LineRenderer()
                        }
                        MarkType.DRAW_TEXT -> {
                            DrawRemoteTextHelper()
                        }
                        MarkType.DRAW_RECT -> {
                            RectRenderer()
                        }
                        MarkType.DRAW_CIRCLE -> {
                            CircleRenderer()
                        }
                    }
                    if (mark.shape != null) {
                        drawer.draw(canvas, mark.shape!!, getMatrixRectF(), getScale())
                    }
                }
            }
            invalidate()
        }
    }

    /**
     * Draws only the new mark over the layer instead of repainting everything. Without a mark
     * layer, or with a null shape, the mark is only stored and appears at the next full repaint in
     * undoMark or clearMarksForUser.
     */
    fun addMark(mark: MarkInfo) {
        cancelMarkHelper.addMark(mark)
        val canvas = markCanvas
        if (canvas != null) {

            var drawer: ShapeDrawer = when (mark.markType) {
                MarkType.DRAW_LINE -> {
                    LineRenderer()
                }
                MarkType.DRAW_TEXT -> {
                    DrawRemoteTextHelper()
                }
                MarkType.DRAW_RECT -> {
                    RectRenderer()
                }
                MarkType.DRAW_CIRCLE -> {
                    CircleRenderer()
                }
            }
            if (mark.shape != null) {
                drawer.draw(canvas, mark.shape!!, getMatrixRectF(), getScale())
                invalidate()
            }
        }
    }

    /**
     * Freehand tools go to the line handler and shape tools to the shape handler, which needs the
     * tool type; anything else is not handled.
     */
    private fun handleMarkTouch(event: MotionEvent): Boolean {
        when (operationType) {
            OperationType.PEN, OperationType.FLUORESCENT_PEN, OperationType.ERASER -> {
                return drawLocalLineHelper.handleTouch(event, getMatrixRectF(), getScale())
            }
            OperationType.STRAIGHT_LINE, OperationType.RECT, OperationType.CIRCLE -> {
                return drawLocalGraphHelper.handleTouch(event, getMatrixRectF(), getScale(), operationType)
            }
            else -> {
                return false
            }
        }
    }

    override fun onZoom(factor: Float, focusX: Float, focusY: Float) {
        //修订最大、最小缩放倍数
        var scaleFactor = factor
        var scaleContent = getScale()
        // Caps the factor so the scale lands exactly on the limit: at scale 1.8 with maxScale 2, a
        // factor of 1.25 would give 2.25, so it becomes 2 / 1.8, about 1.11.
        if (scaleContent * scaleFactor >= maxScale && scaleFactor > 1) {
            scaleFactor = maxScale / scaleContent
        }
        if (scaleContent * scaleFactor <= minScale && scaleFactor < 1) {
            scaleFactor = minScale / scaleContent
        }
        Log.i(TAG, "scaleFactor == $scaleFactor")
        // Scaling about the gesture focus keeps the point between the fingers in place;
        // clampMatrix then pulls the image back inside the limits.
        matrix!!.postScale(scaleFactor, scaleFactor, focusX, focusY)
        clampMatrix()
        invalidate()
    }

    override fun onPan(dx: Float, dy: Float) {
        // The pan is applied first and then corrected, so a drag past an edge stops at the edge.
        matrix!!.postTranslate(dx, dy)
        clampMatrix()
        invalidate()
    }

    // Keeps the image covering the view, or centred on an axis where it is smaller than the view.
    private fun clampMatrix() {
        val rect = getMatrixRectF()
        var dx = 0f
        var dy = 0f
        // When wider than the view, a gap on the left is closed first and then one on the right:
        // left 100 gives dx -100.
        if (rect.width() >= getWidth()) {
            dx = if (rect.left > 0) {
                0f - rect.left
            } else {
                0f
            }
            if (rect.right < getWidth()) {
                dx = getWidth() - rect.right
            }
        }
        if (rect.height() >= getHeight()) {
            dy = if (rect.top > 0) {
                0f - rect.top
            } else {
                0f
            }

            if (rect.bottom < getHeight()) {
                dy = getHeight() - rect.bottom
            }
        }
        // These checks come last, so on an axis where the image is smaller than the view, centring
        // overrides the edge corrections: a 540-wide rect at left 0 in a 1080 view gives dx 270.
        if (rect.height() < getHeight()) {
            dy = getHeight() / 2 - rect.height() / 2 - rect.top
        }
        if (rect.width() < getWidth()) {
            dx = getWidth() / 2 - rect.width() / 2 - rect.left
        }
        matrix!!.postTranslate(dx, dy)
    }

    override fun computeScroll() {
        super.computeScroll()
        // computeScrollOffset stays false unless a fling has started, so the matrix is touched
        // only while one runs.
        if (scroller!!.computeScrollOffset()) {
            val currX: Int = scroller!!.getCurrX()
            val currY: Int = scroller!!.getCurrY()
            matrix!!.postTranslate((currX - lastScrollX).toFloat(), (currY - lastScrollY).toFloat())
            lastScrollX = currX
            lastScrollY = currY
            clampMatrix()
            invalidate()
        }
    }

    // Image bounds after the current matrix, or the view bounds when no image is set.
    private fun getMatrixRectF(): RectF {
        var rect = RectF()
        var m = matrix
        m?.let {
            rect.set(
                0f, 0f, imageWidth.toFloat(),
                imageHeight.toFloat()
            )
            m.mapRect(rect)
        } ?: let {
            rect.set(0f, 0f, width.toFloat(), height.toFloat())
        }
        return rect
    }

    /**
     * MSCALE_X is the zoom because the matrix only gets uniform scales and translations, so X and
     * Y scale stay equal; it is 1 before an image is set.
     */
    private fun getScale(): Float {
        var m = matrix
        m?.let {
            val values = FloatArray(9)
            m.getValues(values)
            return values[Matrix.MSCALE_X]
        }
        return 1f
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Stops parents such as scrolling containers from taking over the gesture, so drags reach
        // this view for drawing and panning.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the removal on detach so the view tree does not keep calling a detached
        // view.
        viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
