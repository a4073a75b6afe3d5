/*
 * Builds a text-view button whose background and text colors change for the normal, pressed and
 * disabled states. At construction, resolveStyle reads attributes into a ButtonConfig and the
 * text-color fields. It reads a preset style chosen by btnType first, where some presets depend on
 * the current UI style, and then the view's own attributes. Init then pushes the merged config
 * into three GradientDrawables and a ColorStateList. The three drawables are shared state: the
 * color, stroke and corner setters change them in place, and getBackgroundDrawable combines them
 * into the background. When no corners are given, onSizeChanged rounds them to half the height.
 */
package com.allalix.button

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.support.annotation.ColorInt
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.util.StateSet
import android.util.TypedValue
import com.allalix.yxdnaui.YxUiStyleEnum
import ui.base.widget.drawable.helper.CodecUtils
import ui.button.ButtonBackground
import ui.kit.button.ButtonConfig
import ui.kit.res.ButtonStyleIds
import ui.kit.res.ButtonStyleable
import ui.kit.res.UiStyleHolder

/**
 * JvmOverloads generates the one-, two- and three-argument constructors so the view can be
 * inflated from layout XML. tyleAttr is passed as the default style attribute both to the
 * superclass and to the attribute lookup in init.
 */
class YxButton @JvmOverloads constructor(context: Context,
                                         attrs: AttributeSet? = null,
                                         tyleAttr: Int = 0) : AppCompatTextView(context, attrs, tyleAttr), ButtonBackground {

    /**
     * Collects resolved attribute values across both style passes; init reads it only after both
     * passes have finished.
     */
    private val config = ButtonConfig()

    /**
     * Set by every setCornerRadii call. Once it is true, onSizeChanged stops replacing the corners
     * with a half-height radius.
     */
    override var customCorners = false

    override var normalDrawable = GradientDrawable()

    override var pressDrawable = GradientDrawable()

    override var disableDrawable = GradientDrawable()

    /**
     * Zero means unset: getTextColorList falls back to this color for the pressed and disabled
     * entries when their own color is zero. Each assignment rebuilds and applies the whole color
     * list, so setting the three colors one after another applies three lists, and the last one
     * wins.
     */
    var normalTextColor = 0
        set(value) {
            field = value
            this.setTextColor(getTextColorList())
        }
    var pressTextColor = 0
        set(value) {
            field = value
            this.setTextColor(getTextColorList())
        }
    var disableTextColor = 0
        set(value) {
            field = value
            this.setTextColor(getTextColorList())
        }

    private var defaultStrokeWidth = 0f

    init {
        val dm = resources.displayMetrics
        // This is half a dp in pixels, for example 1px at density 2.0. It is seeded into all three
        // stroke widths before the passes because resolveStyle uses the current width as its
        // getDimension default.
        defaultStrokeWidth = dm.density * 0.5f
        config.normalStrokeWidth = defaultStrokeWidth
        config.pressedStrokeWidth = defaultStrokeWidth
        config.disableStrokeWidth = defaultStrokeWidth
        val a = context.theme.obtainStyledAttributes(attrs,
                ButtonStyleable.YxButton,
                tyleAttr,
                0)
        try {

            // Attributes are read twice. The preset for btnType goes first, then the view's own
            // attributes. The second pass wins wherever it yields a non-zero value; a stroke width
            // that a pass lacks keeps the one before it, half a dp at first.
            val btnType = YxButtonEnum.fromValue(a.getInteger(ButtonStyleable.YxButton_btnType, YxButtonEnum.NONE.value))
            // NONE maps to -1. Paired presets pick the first id when the current UI style is
            // STUDENT and the second otherwise. For example, BUTTON_1_AB gives button_1_a for
            // STUDENT and button_1_b for any other style. The choice is made once here, so a later
            // style change does not restyle an existing button.
            val styleId = when (btnType) {
                YxButtonEnum.NONE -> -1
                YxButtonEnum.BUTTON_1_A -> ButtonStyleIds.button_1_a
                YxButtonEnum.BUTTON_1_B -> ButtonStyleIds.button_1_b
                YxButtonEnum.BUTTON_1_C -> ButtonStyleIds.button_1_c
                YxButtonEnum.BUTTON_1_T -> ButtonStyleIds.button_1_t
                YxButtonEnum.BUTTON_1_D -> ButtonStyleIds.button_1_d
                YxButtonEnum.BUTTON_1_E -> ButtonStyleIds.button_1_e
                YxButtonEnum.BUTTON_1_O -> ButtonStyleIds.button_1_o
                YxButtonEnum.BUTTON_1_Q -> ButtonStyleIds.button_1_q
                YxButtonEnum.BUTTON_1_F -> ButtonStyleIds.button_1_f
                YxButtonEnum.BUTTON_1_P -> ButtonStyleIds.button_1_p
                YxButtonEnum.BUTTON_1_G -> ButtonStyleIds.button_1_g
                YxButtonEnum.BUTTON_1_K -> ButtonStyleIds.button_1_k
                YxButtonEnum.BUTTON_1_M -> ButtonStyleIds.button_1_m
                YxButtonEnum.BUTTON_1_H -> ButtonStyleIds.button_1_h
                YxButtonEnum.BUTTON_1_HN -> {
                    if (UiStyleHolder.style.currentStyle() == YxUiStyleEnum.STUDENT) ButtonStyleIds.button_1_h else ButtonStyleIds.button_1_n
                }
                YxButtonEnum.BUTTON_1_N -> ButtonStyleIds.button_1_n
                YxButtonEnum.BUTTON_1_V -> ButtonStyleIds.button_1_v
                YxButtonEnum.BUTTON_1_AB -> {
                    if (UiStyleHolder.style.currentStyle() == YxUiStyleEnum.STUDENT) ButtonStyleIds.button_1_a else ButtonStyleIds.button_1_b
                }
                YxButtonEnum.BUTTON_1_CT -> {
                    if (UiStyleHolder.style.currentStyle() == YxUiStyleEnum.STUDENT) ButtonStyleIds.button_1_c else ButtonStyleIds.button_1_t
                }
                YxButtonEnum.BUTTON_1_DE -> {
                    if (UiStyleHolder.style.currentStyle() == YxUiStyleEnum.STUDENT) ButtonStyleIds.button_1_d else ButtonStyleIds.button_1_e
                }
                YxButtonEnum.BUTTON_1_OQ -> {

                    if (UiStyleHolder.style.currentStyle() == YxUiStyleEnum.STUDENT) ButtonStyleIds.button_1_o else ButtonStyleIds.button_1_q

                }
                YxButtonEnum.BUTTON_1_FP -> {
                    if (UiStyleHolder.style.currentStyle() == YxUiStyleEnum.STUDENT) ButtonStyleIds.button_1_f else ButtonStyleIds.button_1_p
                }
                YxButtonEnum.BUTTON_1_KM -> {
                    if (UiStyleHolder.style.currentStyle() == YxUiStyleEnum.STUDENT) ButtonStyleIds.button_1_k else ButtonStyleIds.button_1_m

                }
            }

            // -1 means no preset, so only the view's own attributes count. obtainStyledAttributes
            // with a style id reads the attribute values stored in that style resource.
            if (styleId != -1) {
                val a1 = context.obtainStyledAttributes(styleId, ButtonStyleable.YxButton)
                a1.resolveStyle()
                a1.recycle()
            }

            a.resolveStyle()
        } finally {
            a.recycle()
        }

        // This runs after both passes so the drawables get the final merged values rather than the
        // preset's alone.
        setNormalBgColor(config.normalBackgroundColor)
        setPressBgColor(config.pressedBackgroundColor)
        setDisableBgColor(config.disableBackgroundColor)


        if (0 != config.normalStrokeColor) {
            setPressStyle(config.normalStrokeWidth, config.normalStrokeColor, 0f, 0f)
        }

        if (0 != config.pressedStrokeColor) {
            setNormalStyle(config.pressedStrokeWidth, config.pressedStrokeColor, 0f, 0f)
        }
        if (0 != config.disableStrokeColor) {
            setDisableStyle(config.disableStrokeWidth, config.disableStrokeColor, 0f, 0f)
        }

        // Corners are applied only when some radius is non-zero. Otherwise customCorners stays
        // false, and onSizeChanged later rounds the ends to half the height.
        if (config.cornersRadius != 0f ||
                config.topLeftCorner() != 0f ||
                config.topRightCorner() != 0f ||
                config.bottomRightCorner() != 0f ||
                config.bottomLeftCorner() != 0f
        ) {
            setCornerRadii(config.cornersRadius,
                    config.topLeftCorner(), /*左上*/
                    config.topRightCorner(), /*右上：*/
                    config.bottomRightCorner(), /*右下*/
                    config.bottomLeftCorner()  /*左下*/
            )
        }

        // The text-color setters already applied a list while resolveStyle ran. This call applies
        // it once more after both passes, so the result reflects the final fields and, when set,
        // config.textColor, which resolveStyle reads after the separate colors.
        if (config.customTextColor() != null ||
                normalTextColor != 0 ||
                pressTextColor != 0 ||
                disableTextColor != 0) {
            this.setTextColor(getTextColorList())
        }
        // A drawable given by android:background is stored in config.background and replaces the
        // whole state list. In that case the state colors, strokes and corners set above are not
        // shown.
        background = getBackgroundDrawable()

        // getDimension returns pixels, hence COMPLEX_UNIT_PX. A zero size leaves the size the
        // superclass read in place.
        if (config.textSize != 0f) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, config.textSize)
        }
        // This is assigned unconditionally, so whatever config.gravity holds replaces the gravity
        // the superclass read, even when no pass set android:gravity.
        gravity = config.gravity
    }

    /**
     * Returns config.background as is when it is set. Otherwise it builds a state list from the
     * three shared drawables, calling applyStyle for disabled, then pressed, then the default with
     * no state condition.
     */
    private fun getBackgroundDrawable(): Drawable? {
        return this.config.background ?: StateListDrawable().apply {
            CodecUtils.applyStyle(this, enabled = false) {
                disableDrawable
            }
            CodecUtils.applyStyle(this, pressed = true) {
                pressDrawable
            }
            CodecUtils.applyStyle(this) {
                normalDrawable
            }
        }
    }

    private fun getTextColorList(): ColorStateList {

        // config.textColor, read from android:textColor, takes priority over the three separate
        // colors. Otherwise, a ColorStateList uses the first spec that matches, so with the order
        // disabled, pressed, wildcard, a view that is both pressed and disabled shows the disabled
        // color. Example: normalTextColor 0xFF333333 with the other two zero gives all three
        // entries 0xFF333333.
        return this.config.textColor ?: run {
            val states = arrayOfNulls<IntArray>(3)
            val colors = IntArray(3)

            var i = 0
            states[i] = intArrayOf(-android.R.attr.state_enabled)
            colors[i] = if (0 != disableTextColor) {
                disableTextColor
            } else {
                normalTextColor
            }
            ++i
            states[i] = intArrayOf(android.R.attr.state_pressed)
            colors[i] = if (0 != pressTextColor)
                pressTextColor
            else normalTextColor
            ++i
            // WILD_CARD matches every state, so it must stay last or it would hide any entries
            // placed after it.
            states[i] = StateSet.WILD_CARD
            colors[i] = normalTextColor
            ColorStateList(states, colors)
        }
    }

    /**
     * set corners
     */
    override fun setCornerRadii(all: Float,
                                topLeft: Float,
                                topRight: Float,
                                bottomRight: Float,
                                bottomLeft: Float) {
        customCorners = true
        CodecUtils.applyCorners(normalDrawable, all, topLeft, topRight, bottomLeft, bottomRight)
        CodecUtils.applyCorners(pressDrawable, all, topLeft, topRight, bottomLeft, bottomRight)
        CodecUtils.applyCorners(disableDrawable, all, topLeft, topRight, bottomLeft, bottomRight)
    }


    override fun setPressStyle(strokeWidth: Float, strokeColor: Int, dashWidth: Float, dashGap: Float) {
        CodecUtils.applyStroke(normalDrawable, strokeWidth, strokeColor, dashWidth, dashGap)
    }

    override fun setDisableStyle(strokeWidth: Float, strokeColor: Int, dashWidth: Float, dashGap: Float) {
        CodecUtils.applyStroke(disableDrawable, strokeWidth, strokeColor, dashWidth, dashGap)
    }


    /**
     * Only height changes are handled because the radius is derived from the height alone.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 改变大小的时候  默认是整圆角
        if (h != oldh && !customCorners) {
            // Integer division is used, so a height of 97px gives a 48f radius. Since
            // setCornerRadii sets customCorners, this runs at most once, and later height changes
            // keep the first radius.
            val corners = (h / 2).toFloat()
            setCornerRadii(corners, corners, corners, corners, corners)
        }

    }


    override fun setNormalBgColor(@ColorInt color: Int) {
        CodecUtils.applyColor(normalDrawable, color)
    }

    override fun setPressBgColor(@ColorInt color: Int) {
        CodecUtils.applyColor(pressDrawable, color)
    }

    override fun setDisableBgColor(@ColorInt color: Int) {
        CodecUtils.applyColor(disableDrawable, color)
    }

    override fun setNormalStyle(strokeWidth: Float, strokeColor: Int, dashWidth: Float, dashGap: Float) {
        CodecUtils.applyStroke(pressDrawable, strokeWidth, strokeColor, dashWidth, dashGap)
    }



    /**
     * Copies the attributes present in this array into config and the text-color fields. It is
     * called for the preset and then for the view's own array, so each call overrides values
     * written earlier. Colors use zero as "absent", so a fully transparent color (0x00000000)
     * cannot override an earlier value.
     */
    private fun TypedArray.resolveStyle(): Int? {

        getColor(ButtonStyleable.YxButton_normalBackgroundColor, 0).let {
            if (0 != it) {
                config.normalBackgroundColor = it
            }
        }

        getColor(ButtonStyleable.YxButton_pressedBackgroundColor, 0).let {
            if (0 != it) {
                config.pressedBackgroundColor = it
            }
        }

        getColor(ButtonStyleable.YxButton_disableBackgroundColor, 0).let {
            if (0 != it) {
                config.disableBackgroundColor = it
            }
        }

        getColor(ButtonStyleable.YxButton_normalStrokeColor, 0).let {
            if (0 != it) {
                config.normalStrokeColor = it
            }
        }

        getColor(ButtonStyleable.YxButton_pressedStrokeColor, 0).let {
            if (0 != it) {
                config.pressedStrokeColor = it
            }
        }

        getColor(ButtonStyleable.YxButton_disableStrokeColor, 0).let {
            if (0 != it) {
                config.disableStrokeColor = it
            }
        }


        // The current value is the default, so a pass that lacks the attribute keeps the earlier
        // width, which is what the two-pass merge needs.
        config.normalStrokeWidth = getDimension(ButtonStyleable.YxButton_normalStrokeWidth, config.normalStrokeWidth)

        config.pressedStrokeWidth = getDimension(ButtonStyleable.YxButton_pressedStrokeWidth, config.pressedStrokeWidth)

        config.disableStrokeWidth = getDimension(ButtonStyleable.YxButton_disableStrokeWidth, config.disableStrokeWidth)

        // A zero radius is treated as absent, so it never clears a radius set by an earlier pass.
        getDimension(ButtonStyleable.YxButton_cornersRadius, 0f).let {
            if (0f != it) {
                config.cornersRadius = it
            }
        }

        // Each corner defaults to the shared radius and is stored only when it differs. Example:
        // cornersRadius 8px with cornersTopLeftRadius 12px stores 12px, but an explicit 8px stores
        // nothing and leaves whatever that corner held before.
        getDimension(ButtonStyleable.YxButton_cornersTopLeftRadius, config.cornersRadius).let {
            if (it != config.cornersRadius) {
                config.cornersTopLeftRadius = it
            }
        }

        getDimension(ButtonStyleable.YxButton_cornersTopRightRadius, config.cornersRadius).let {
            if (it != config.cornersRadius) {
                config.cornersTopRightRadius = it
            }
        }

        getDimension(ButtonStyleable.YxButton_cornersBottomLeftRadius, config.cornersRadius).let {
            if (it != config.cornersRadius) {
                config.cornersBottomLeftRadius = it
            }
        }

        getDimension(ButtonStyleable.YxButton_cornersBottomRightRadius, config.cornersRadius).let {
            if (it != config.cornersRadius) {
                config.cornersBottomRightRadius = it
            }
        }

        // Assigning through the setters applies a new color list at once, before config.textColor
        // from this same array is read further down.
        getColor(ButtonStyleable.YxButton_normalTextColor, 0).let {
            if (0 != it) {
                normalTextColor = it
            }
        }

        getColor(ButtonStyleable.YxButton_pressedTextColor, 0).let {
            if (0 != it) {
                pressTextColor = it
            }
        }

        getColor(ButtonStyleable.YxButton_disableTextColor, 0).let {
            if (0 != it) {
                disableTextColor = it
            }
        }

        // A pass that sets a background or text color replaces the one from the earlier pass, and
        // a pass without them keeps it.
        getDrawable(ButtonStyleable.YxButton_android_background)?.let {
            config.background = it
        }

        getColorStateList(ButtonStyleable.YxButton_android_textColor)?.let {
            config.textColor = it
        }

        // -1 marks the size as absent, so an explicit -1px size is ignored.
        getDimension(ButtonStyleable.YxButton_android_textSize, -1f).let {
            if (it != -1f) {
                config.textSize = it
            }
        }

        // Gravity is stored only when the array has it, with -1 marking it as absent.
        return getInt(ButtonStyleable.YxButton_android_gravity, -1).let {
            if (it != -1) {
                config.gravity = it
                it
            } else {
                null
            }
        }
    }

}
