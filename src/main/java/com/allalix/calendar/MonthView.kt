/*
 * Draws a month as a grid of day tiles and turns a tap on a tile into a day selection. setData
 * must be called first: it stores the grid, tile geometry, renderer and listener, then sets ready,
 * which both onDraw and the click handler check. onTouchEvent records the touch position and
 * whether movement stayed small, then passes the event to View, whose click detection runs the
 * onClick handler that maps that position to a row and column.
 */
package com.allalix.calendar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.dravotec.common.ext.onClick
import app.ui.ids2.CalendarDayPainter
import app.ui.ids2.CalendarListener
import app.ui.ids2.DayRenderer
import app.ui.ids2.DayTileSize
import kotlin.math.abs

class MonthView : View {

    private var ready = false
    /**
     * Indexed [row][column]; columnCount comes from the first row, so every row needs at least
     * that many entries.
     */
    lateinit var dayArrays: Array<Array<YearMonthDay>>
    lateinit var yearMonth: YearMonth
    private lateinit var dayTileSize: DayTileSize//日期大小
    private lateinit var dayTileDrawer: DayRenderer
    private var rowCount: Int = 0
    private var columnCount: Int = 0
    private lateinit var onClickDayListener: CalendarListener
    private var downX = 0f
    private var downY = 0f
    /**
     * True from ACTION_DOWN until vertical movement reaches 50 px; the click handler acts only
     * while it is true.
     */
    private var clickPending = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        onClick {
            if (ready && clickPending) {
                val x = downX
                val y = downY
                // Dividing the position by the tile size gives the cell: with 100-wide tiles, x =
                // 250 falls in column 2.
                val column = (x / dayTileSize.width).toInt()
                val row = (y / dayTileSize.height).toInt()
                var clickDay: YearMonthDay? = null
                //确认点击区域在日期面板内
                val inRange = column in 0 until columnCount && row in 0 until rowCount
                if (inRange) {//在范围内
                    val centerX = dayTileSize.halfWidth + column * dayTileSize.width
                    val centerY = dayTileSize.halfHeight + row * dayTileSize.height
                    // A tap counts only within touchRadius of the tile centre on both axes: column
                    // 2 of 100-wide tiles is centred at x = 250, so a radius of 40 accepts x
                    // strictly between 210 and 290.
                    if (abs(x - centerX) < dayTileSize.touchRadius) {
                        if (abs(y - centerY) < dayTileSize.touchRadius) {
                            clickDay = dayArrays[row][column]
                        }
                    }
                }
                // The listener must be a CalendarView.CalendarViewListener or the cast throws; a
                // day whose month differs from the shown month is not selected, but the view still
                // redraws.
                if (clickDay != null) {
                    (onClickDayListener as CalendarView.CalendarViewListener).run {
                        //点击每个日期要检查是否有效，是否与面板显示日期一致
                        if (clickDay.month == this@MonthView.yearMonth.month) {
                            outer.setSelectedDay(clickDay)
                            outer.selectDay(clickDay)
                        }
                    }
                    invalidate()
                }
            }
        }
    }

    /**
     * Must run before the first draw or tap; an empty dayArrays throws when columnCount is read
     * from its first row.
     */
    fun setData(
        yearMonth: YearMonth,
        dayArrays: Array<Array<YearMonthDay>>,
        dayTileSize: DayTileSize,
        dayTileDrawer: DayRenderer,
        onClickDayListener: CalendarListener
    ) {
        this.yearMonth = yearMonth
        this.dayArrays = dayArrays
        this.dayTileSize = dayTileSize
        this.dayTileDrawer = dayTileDrawer
        this.onClickDayListener = onClickDayListener
        this.rowCount = dayArrays.size
        this.columnCount = dayArrays[0].size
        ready = true
    }

    /**
     * Each tile gets its centre, column and row; with 100x80 tiles, row 1, column 2 is centred at
     * (250, 120). The renderer must be a CalendarDayPainter.
     */
    override fun onDraw(canvas: Canvas) {
        if (!ready) return
        var y = dayTileSize.halfHeight
        for (i in 0 until rowCount) {
            var x = dayTileSize.halfWidth
            for (ii in 0 until columnCount) {
                (dayTileDrawer as CalendarDayPainter).drawDay(
                    canvas, dayArrays[i][ii], yearMonth,
                    x, y, ii, i, dayTileSize
                )
                x += dayTileSize.width//每个x要加上天宽度
            }
            y += dayTileSize.height//加上y行高
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Multi-touch events never reach View, so they cannot produce a click.
        if (event.pointerCount > 1) return false//多个指触不算
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                clickPending = true
            }
            MotionEvent.ACTION_MOVE -> {
                if (clickPending) {
                    // Only vertical drift is checked; once it reaches 50 px the tap stays
                    // cancelled for the rest of the gesture.
                    clickPending = abs(event.y - downY) < 50//移动小于50算点击
                }
            }
            MotionEvent.ACTION_UP -> {
                // The up position replaces the down position, so the click handler finds the tile
                // where the finger was lifted.
                downX = event.x
                downY = event.y
            }
        }
        return super.onTouchEvent(event)
    }

}
