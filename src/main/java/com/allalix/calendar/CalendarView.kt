/*
 * Shows a swipeable month calendar: a pager of 73 month pages, covering 36 months before and after
 * the month current at construction, with a title, previous/next arrows and an optional collapse
 * to a single week row. XML attributes style one shared CalendarDayPainter, which every MonthView
 * page receives along with its day grid from buildDays. Nothing is laid out until the first global
 * layout, which sizes day tiles from the view width, attaches the adapter and jumps to
 * currentMonth. Each page change runs updateMonth (height, title, onMonthChanged) and then
 * selectDay, which carries the remembered day of month into the new month.
 */
package com.allalix.calendar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Paint
import android.support.constraint.ConstraintLayout
import android.support.constraint.Group
import android.support.v4.view.PagerAdapter
import android.util.AttributeSet
import android.util.Log
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.base.view.util.ext.RefreshHelper.colorOf
import app.base.view.util.ext.RefreshHelper.dimension
import app.base.view.util.ext.RefreshHelper.dip
import app.base.view.util.ext.RefreshHelper.dipToPx
import app.base.view.util.ext.RefreshHelper.dp2Px
import com.dravotec.common.ext.onClick
import app.ui.ids2.*
import app.ui.ids2.CalendarUtilsKt.currentMonth
import app.ui.ids2.CalendarUtilsKt.dayOf
import app.ui.ids2.CalendarUtilsKt.firstDayOfMonth
import app.ui.ids2.CalendarUtilsKt.getDaysInMonth
import app.ui.ids2.CalendarUtilsKt.getFirstWeekdayIndex
import app.ui.ids2.CalendarUtilsKt.getWeekCount
import app.ui.ids2.CalendarUtilsKt.lastDayOfMonth
import app.ui.ids2.CalendarUtilsKt.monthsBetween
import app.ui.ids2.CalendarUtilsKt.plusDays
import app.ui.ids2.CalendarUtilsKt.plusMonths
import app.ui.ids2.CalendarUtilsKt.toDayInterval
import app.ui.ids2.CalendarUtilsKt.toMonthInterval
import app.ui.ids2.CalendarUtilsKt.toYearMonth
import app.ui.ids2.CalendarUtilsKt.today
import app.ui.ids2.CalendarUtilsKt.yearMonthOf
import com.allalix.calendar.widget.HackyViewPager
import org.jetbrains.anko.support.v4.onPageChangeListener

class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set once by the first global layout. After that the canExpend and initExpend setters are
     * ignored, and setCurrentDate moves the pager instead of only storing values.
     */
    private var initialized = false

    /**
     * Built from width / 7 at first layout, so reading it earlier, for example through updateMonth
     * or the animator, throws because it is lateinit.
     */
    private lateinit var dayTileSize: DayTileSize

    /**
     * One painter shared by all month pages. It holds the paints, the selected day, today and
     * notes per month, so a change here shows on every page at its next draw.
     */
    private val paintConfig = CalendarDayPainter(context)
    var onSelectedDayChanged: (YearMonthDay) -> Unit = {}
    private val dayListener = CalendarViewListener()

    /**
     * Backing map for getChildView, created on its first lookup.
     */
    private var viewCache: HashMap<Int, View?>? = null
    var onMonthChanged: (YearMonth) -> Unit = {}

    /**
     * Month whose title and height are shown. Before first layout, setCurrentDate may replace it
     * to choose the starting page.
     */
    private var currentMonth = currentMonth()

    private var today = today()

    /**
     * Its date of month is carried into each newly selected page. When it is null, the first day
     * of the month is chosen instead.
     */
    private var selectedDay: YearMonthDay? = null

    /**
     * 73 pages = 36 earlier months + the current month + 36 later months.
     */
    private val pageCount = 73 //一共供前3后3年

    private val centerOffset = 36 // 供前3后3年

    /**
     * Day grids keyed by month, at most 20 kept; only buildDays fills it.
     */
    private val monthCache = LruCache<YearMonth, Array<Array<YearMonthDay>>>(20)

    // the month that lies centerOffset months before the current one
    private val startMonth: YearMonth = currentMonth().let { month ->
        val totalMonths = month.year * 12 + month.month - centerOffset
        // Example for year Y, month 3: totalMonths = 12Y + 3 - 36, giving year Y - 3 and month 3.
        // For month 12 the remainder is 0, so the year is decremented and the month set to 12,
        // giving Y - 3, month 12.
        var year = totalMonths / 12
        var monthOfYear = totalMonths - year * 12
        if (monthOfYear == 0) {
            year--
            monthOfYear = 12
        }
        YearMonth(year, monthOfYear)
    }

    /**
     * Full height in px of the shown month's rows; the animator interpolates between this and a
     * single row.
     */
    private var monthViewHeight = 0

    /**
     * While the animator runs, this still holds the state from before the toggle, and
     * onAnimationEnd flips it.
     */
    private var expanded = true

    //初始收起状态 1，展开按钮文案 2，是否支持左右滑动 3，左右箭头显示
    var initExpend: Boolean
        get() = expanded
        set(expanded) {
            // Has no effect after the first layout or unless canExpend is already true, so
            // canExpend = true must be set first. Collapsing sets the expand label, disables
            // paging and hides the arrows.
            if (initialized) return
            if (!canExpend) return
            if (this.expanded == expanded) return
            this.expanded = expanded
            // Only the flag changes here, without animation. The single-row pager height is
            // applied later, when updateMonth runs at first layout and sees canExpend &&
            // !expanded.
            getChildView<TextView>(ViewIds.expendTv).apply {
                text = "展开"
                setCompoundDrawablesWithIntrinsicBounds(0, 0, CalendarDrawableIds.arrow_down, 0)
            }
            getChildView<HackyViewPager>(ViewIds.monthViewPager).apply {
                pagingEnabled = false
            }
            getChildView<Group>(ViewIds.preNextGroup).apply {
                visibility = View.GONE
            }
        }

    /**
     * Arrow icons; init replaces them from attributes before applying them to the image views.
     */
    private var preDrawable = CalendarDrawableIds.cour_icon_left

    private var nextDrawable = CalendarDrawableIds.cour_icon_right

    /**
     * Ignored after first layout; otherwise it also shows or hides the expand control group.
     */
    var canExpend = false
        set(canExpend) {
            if (initialized) return
            field = canExpend
            getChildView<Group>(ViewIds.expendGroup).apply {
                visibility = if (canExpend) View.VISIBLE else View.GONE
            }
        }

    /**
     * Fired after the pager moves, even when the pager is already at the first or last page.
     */
    var onClickNextListener: (() -> Unit)? = null
    var onClickPrevListener: (() -> Unit)? = null
    /**
     * Receives the raw ViewPager scroll state of each change.
     */
    var onPageStateChangeListener: ((Int) -> Unit)? = null

    /**
     * Drives the pager height from 0 to 100 percent over 300 ms, in the direction opposite to the
     * current expanded flag.
     */
    private val expendAnimator: ValueAnimator by lazy {
        ValueAnimator.ofInt(0, 100).apply {
            duration = 300
            addUpdateListener { animation ->
                val i = animation.animatedValue as Int
                // p runs from 0 to 1. Collapsing from 300 px with a 50 px row at p = 0.5 gives 300
                // - 250 × 0.5 = 175 px.
                val p = i / 100F
                val calHeight = if (expanded) {
                    val minHeight = dayTileSize.height.dp2Px()
                    monthViewHeight - (monthViewHeight - minHeight) * p
                } else {
                    val minHeight = dayTileSize.height.dp2Px()
                    (monthViewHeight - minHeight) * p + minHeight
                }
                getChildView<HackyViewPager>(ViewIds.monthViewPager).apply {
                    // Reassigning layoutParams makes the pager lay out again at the new height.
                    layoutParams = layoutParams?.apply {
                        height = calHeight.toInt()
                    }
                }

            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    // The state flips only when the animation finishes, so both branches above
                    // read the state from before the toggle.
                    expanded = !expanded
                    getChildView<TextView?>(ViewIds.expendTv)?.apply {
                        if (expanded) {
                            text = "收起"
                            setCompoundDrawablesWithIntrinsicBounds(0, 0, CalendarDrawableIds.arrow_up, 0)
                        } else {
                            text = "展开"
                            setCompoundDrawablesWithIntrinsicBounds(0, 0, CalendarDrawableIds.arrow_down, 0)
                        }
                    }
                }
            })
        }
    }

    init {
        // Inflating into this view with attachToRoot true makes the layout's ids reachable through
        // getChildView.
        LayoutInflater.from(context).inflate(CalendarLayoutIds.view_calendar, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CalendarView)

        // Each paint takes its attribute value, or the listed resource as a default.
        with(paintConfig) {
            selectionPaint.color = typedArray.getColor(R.styleable.CalendarView_selected_bg_color,
                    context.colorOf(R.color.c12))
            otherMonthPaint.color = typedArray.getColor(R.styleable.CalendarView_other_day_textColor,
                    context.colorOf(R.color.c21))
            otherMonthPaint.textSize = typedArray.getDimension(R.styleable.CalendarView_other_day_textSize,
                    context.dimension(R.dimen.T08))
            weekendPaint.color = typedArray.getColor(R.styleable.CalendarView_weekend_day_textColor,
                    context.colorOf(R.color.c21))
            weekendPaint.textSize = typedArray.getDimension(R.styleable.CalendarView_weekend_day_textSize,
                    context.dimension(R.dimen.T08))
            weekdayPaint.color = typedArray.getColor(R.styleable.CalendarView_weekday_day_textColor,
                    context.colorOf(R.color.c21))
            weekdayPaint.textSize = typedArray.getDimension(R.styleable.CalendarView_weekday_day_textSize,
                    context.dimension(R.dimen.T08))
            todayPaint.color = typedArray.getColor(R.styleable.CalendarView_today_textColor,
                    context.colorOf(R.color.r25))
            todayPaint.textSize = typedArray.getDimension(R.styleable.CalendarView_today_textSize,
                    context.dimension(R.dimen.T08))
            selectedTextPaint.color = typedArray.getColor(R.styleable.CalendarView_selected_day_textColor,
                    context.colorOf(R.color.c01))
            selectedTextPaint.textSize = typedArray.getDimension(R.styleable.CalendarView_selected_day_textSize,
                    context.dimension(R.dimen.T08))
            noteTextPaint.color = typedArray.getColor(R.styleable.CalendarView_extra_info_textColor,
                    context.colorOf(R.color.r25))
            noteTextPaint.textSize = typedArray.getDimension(R.styleable.CalendarView_extra_info_textSize,
                    context.dimension(R.dimen.T01))
            selectedNoteTextPaint.color = typedArray.getColor(R.styleable.CalendarView_selected_extra_info_textColor,
                    context.colorOf(R.color.c01))
            selectedNoteTextPaint.textSize = typedArray.getDimension(R.styleable.CalendarView_selected_extra_info_textSize,
                    context.dimension(R.dimen.T01))
            noteMargin = typedArray.getDimension(R.styleable.CalendarView_extra_info_margin, context.dimension(6))
        }
        // Goes through the canExpend setter, which also sets the group visibility because
        // initialized is still false.
        canExpend = typedArray.getBoolean(R.styleable.CalendarView_can_expend, false)
        preDrawable = typedArray.getResourceId(R.styleable.CalendarView_pre_drawable, CalendarDrawableIds.cour_icon_left)
        nextDrawable = typedArray.getResourceId(R.styleable.CalendarView_next_drawable, CalendarDrawableIds.cour_icon_right)
        // The TypedArray must be recycled once all attributes are read.
        typedArray.recycle()
        getChildView<Group>(ViewIds.expendGroup).visibility = if (canExpend) View.VISIBLE else View.GONE
        getChildView<ImageView>(ViewIds.previousMonthIv).setImageResource(preDrawable)
        getChildView<ImageView>(ViewIds.nextMonthIv).setImageResource(nextDrawable)
        // ViewPager clamps currentItem to 0..72, so at the edges the page stays the same but the
        // listener still runs.
        getChildView<ImageView>(ViewIds.previousMonthIv).onClick {
            getChildView<HackyViewPager>(ViewIds.monthViewPager).apply {
                currentItem -= 1
            }
            onClickPrevListener?.invoke()
        }

        getChildView<ImageView>(ViewIds.nextMonthIv).onClick {
            getChildView<HackyViewPager>(ViewIds.monthViewPager).apply {
                currentItem += 1
            }
            onClickNextListener?.invoke()
        }

        // The actual state change happens in setExpanded and the animator.
        getChildView<View>(ViewIds.expendBg).onClick {
            setExpanded(!expanded)
        }

        getChildView<HackyViewPager>(ViewIds.monthViewPager).apply {
            onPageChangeListener {
                onPageSelected {
                    Log.e("onPageChangeListener", "onPageSelected + position = $it")
                    // Only a page that is currently attached and tagged is handled; its own day
                    // grid feeds updateMonth.
                    findMonthView(it)?.run {
                        updateMonth(this.yearMonth, this.dayArrays)
                        // Keeps the remembered date of month and clamps it to the new month's end.
                        // The 31st carried into a 30-day month becomes the 30th; the 15th stays
                        // the 15th.
                        val defaultSelectedDay = this.yearMonth.let { yearMonth ->
                            selectedDay?.let { day ->
                                val lastDay = lastDayOfMonth(yearMonth)
                                if (day.date <= lastDay.date) {
                                    YearMonthDay(yearMonth.year, yearMonth.month, day.date)
                                } else {
                                    lastDay
                                }
                            } ?: kotlin.run {
                                firstDayOfMonth(yearMonth)
                            }
                        }
                        selectDay(defaultSelectedDay)
                    }

                }
                onPageScrollStateChanged {
                    Log.e("onPageChangeListener", "onPageScrollStateChanged + state = $it")
                    // State 0 is ViewPager.SCROLL_STATE_IDLE. Every attached page is redrawn after
                    // 60 ms so it shows the shared painter's current selection.
                    if (it == 0) {
                        getChildView<HackyViewPager>(ViewIds.monthViewPager).let { pager ->
                            for (i in 0..(pager.childCount - 1)) {
                                pager.getChildAt(i).postInvalidateDelayed(60)
                            }
                        }
                    }
                    onPageStateChangeListener?.invoke(it)
                }
            }
        }

        // Runs once, after the first layout, when width is known.
        viewTreeObserver.addOnGlobalLayoutListener(OnceGlobalLayoutListener(this) {
            initialized = true
            // Tile width is one seventh of the view width; the tile height is 50 dip.
            dayTileSize = DayTileSize(width / 7F, dip(50), dip(22))
            val days = buildDays(currentMonth)
            getChildView<HackyViewPager>(ViewIds.monthViewPager).apply {
                adapter = MonthPagerAdapter()
                // Page index of currentMonth counted from startMonth, so the pager opens on that
                // month.
                val startPager = monthsBetween(currentMonth, startMonth).value
                getChildView<HackyViewPager>(ViewIds.monthViewPager).currentItem = startPager
                updateMonth(currentMonth, days)
                // The selected day is stored in both the painter and the field, so later page
                // changes carry its date of month.
                selectDay(today)
                selectedDay = today
            }
        })

        val dm = context.resources
        // In any orientation other than portrait, the title gets a fixed 300 dp width.
        if (dm.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
            getChildView<TextView>(ViewIds.yearMonthTv).apply {
                layoutParams = layoutParams?.apply {
                    width = context.dipToPx(300)
                }
            }
        }
        
    }

    /**
     * Page p shows startMonth plus p months. Pages are created on demand and removed when the
     * pager drops them.
     */
    inner class MonthPagerAdapter : PagerAdapter() {

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            Log.e("destroyItem", "remove = $position")
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any) = view == `object`

        override fun getCount() = pageCount

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val month = plusMonths(startMonth, toMonthInterval(position))
            val days = buildDays(month)
            // A new MonthView is built for every call; the tag lets findMonthView find it by
            // position.
            val holder = MonthView(context, null, 0).apply {
                setData(month, days, dayTileSize, paintConfig, dayListener)
                tag = getMonthTag(position)
            }
            container.addView(holder)
            return holder
        }
    }

    /**
     * return 2d array [][] of YearMonthDay
     */
    fun buildDays(month: YearMonth): Array<Array<YearMonthDay>> = monthCache[month] ?: run {
        // Grid of whole weeks, with days of the neighbouring months filling the first and last
        // rows.
        val weeks = getWeekCount(month)
        val days: Array<Array<YearMonthDay>> = Array(weeks) { Array(7) { YearMonthDay(0, 0, 0) } }
        // index counts cells relative to day 1. With a first weekday index of 3, cells 0..2 get
        // -3..-1 and become 3, 2 and 1 days before day 1. In a 30-day month, index 30 becomes 1
        // day after the last day.
        var index = -getFirstWeekdayIndex(month)
        repeat(weeks) { week ->
            repeat(7) { day ->
                days[week][day] = when {
                    index in 0..(getDaysInMonth(month) - 1) -> YearMonthDay(month.year, month.month, index + 1)
                    index < 0 -> {
                        plusDays(firstDayOfMonth(month), toDayInterval(index))
                    }
                    else ->
                        plusDays(lastDayOfMonth(month), toDayInterval(index - getDaysInMonth(month) + 1))
                }
                index++
            }
        }
        // Later pages for the same month reuse this array until the cache evicts it.
        monthCache.put(month, days)
        days
    }

    /**
     * Returns null when that page is not currently attached to the pager.
     */
    fun findMonthView(position: Int): MonthView? {
        return getChildView<ViewGroup?>(ViewIds.monthViewPager)?.findViewWithTag<MonthView>(getMonthTag(position))
    }

    /**
     * public apis
     */
    fun setCurrentDate(timeStamp: Long) {
        // Before first layout the values are only stored, and the first layout uses them for the
        // starting page and selection.
        if (!initialized) {
            currentMonth = yearMonthOf(timeStamp)
            today = dayOf(timeStamp)
        } else {
            val day = dayOf(timeStamp)
            val month = yearMonthOf(timeStamp)
            val days = buildDays(month)
            updateMonth(month, days)
            selectDay(day)
            selectedDay = day
            // Setting currentItem fires onPageSelected for that page, which refreshes the title
            // and keeps this day selected.
            val startPage = monthsBetween(toYearMonth(day), startMonth).value
            getChildView<HackyViewPager>(ViewIds.monthViewPager).apply {
                currentItem = startPage
            }
            getChildView<ViewGroup>(ViewIds.monthViewPager).apply {
                for (i in 0..(this.childCount - 1)) {
                    this.getChildAt(i).postInvalidateDelayed(60)
                }
            }
        }
    }

    /**
     * Takes effect on the next draw of each page.
     */
    fun setExtraInfoMargin(margin: Int) {
        paintConfig.noteMargin = context.dimension(margin)
    }

    /**
     * Replaces the selection paint with an anti-aliased fill in the resolved color. Pages repaint
     * only when they next draw.
     */
    fun setSelectBgPaint(color: Int) {
        paintConfig.selectionPaint = Paint().apply {
            style = Paint.Style.FILL
            this.color = context.colorOf(color)
            isAntiAlias = true
        }
    }

    /**
     * Also moves the painter's today to the real current day, then shows that month expanded.
     */
    fun goToToday() {
        val day = today()
        paintConfig.today = day
        selectedDay = day
        selectDay(day)
        val startPage = monthsBetween(toYearMonth(day), startMonth).value
        getChildView<HackyViewPager>(ViewIds.monthViewPager).apply {
            currentItem = startPage
        }
        getChildView<ViewGroup>(ViewIds.monthViewPager).let { pager ->
            for (i in 0..(pager.childCount - 1)) {
                pager.getChildAt(i).postInvalidateDelayed(60)
            }
        }
        setExpanded(true)

    }

    /**
     * Only stores the day. Nothing is redrawn or reported until the next page change carries its
     * date of month.
     */
    fun setSelectedDay(day: YearMonthDay) {
        selectedDay = day
    }

    /** Hands a day tapped on a month page back to this view. */
    inner class CalendarViewListener : CalendarListener {
        /**
         * Gives the listener access to the view that owns it.
         */
        val outer: CalendarView
            get() = this@CalendarView
    }

    /**
     * onSelectedDayChanged fires only when the day differs from the painter's current selection.
     * This does not update selectedDay or trigger a redraw.
     */
    fun selectDay(day: YearMonthDay) {
        if (paintConfig.selectedDay != day) {
            onSelectedDayChanged(day)
        }
        paintConfig.selectedDay = day
    }

    /**
     * Needs dayTileSize, so it may run only after first layout. It sets the pager height, the
     * title, currentMonth and onMonthChanged.
     */
    fun updateMonth(month: YearMonth, dayArrays: Array<Array<YearMonthDay>>) {
        // A 6-row month with 50 dip tiles gets 300 dip worth of px.
        val newHeight = (dayArrays.size * dayTileSize.height).dp2Px()
        monthViewHeight = newHeight
        // A collapsed view keeps a single row, whatever the month's week count.
        val calHeight = if (canExpend && !expanded) {
            dayTileSize.height.dp2Px()
        } else {
            monthViewHeight
        }
        getChildView<HackyViewPager>(ViewIds.monthViewPager).apply {
            layoutParams = layoutParams?.apply {
                this.height = calHeight
            }
        }
        getChildView<TextView>(ViewIds.yearMonthTv).text = "${month.year}年${month.month}月"
        currentMonth = month
        onMonthChanged(month)
    }

    fun setDayInfos(month: YearMonth, extraInfos: Map<YearMonthDay, String>) {
        // Notes are kept per month in the shared painter, replacing any earlier map for that
        // month.
        paintConfig.notes.put(month, extraInfos)
        val startPage = monthsBetween(month, startMonth).value
        // Only an attached page is redrawn; pages created later read the stored notes when they
        // draw.
        findMonthView(startPage)?.postInvalidate()
    }

    /**
     * tag-related api
     */
    fun getMonthTag(position: Int) = "MonthViewTag_$position"


    /**
     * public api
     */
    fun getCurrentYearMonth() = currentMonth

    // cachable findViewById
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> getChildView(id: Int): T = (viewCache?.get(id) ?: run {
        // Results are stored by id. A missing view is stored as null but looked up again on the
        // next call, because a null value falls through the ?: branch.
        val view = findViewById<View>(id)
        if (viewCache == null) viewCache = hashMapOf(id to view)
        else viewCache?.put(id, view)
        view
    }) as T


    /**
     * Paging and the arrows switch to the target state at once. The height follows through the
     * animator, and expanded flips when it ends.
     */
    fun setExpanded(expanded: Boolean) {
        if (this.expanded == expanded) return
        getChildView<HackyViewPager>(ViewIds.monthViewPager).apply {
            pagingEnabled = expanded
        }
        getChildView<Group>(ViewIds.preNextGroup).apply {
            visibility = if (expanded) View.VISIBLE else View.GONE
        }
        expendAnimator.start()
    }



}
