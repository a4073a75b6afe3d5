/*
 * Builds a two-segment toggle: a LinearLayout that inflates a layout holding two TextViews, leftTv
 * and rightTv, and keeps exactly one of them selected. Construction reads styled attributes into
 * colors, texts and shapes, builds rounded fallback shapes, and wraps them in state lists so each
 * segment's background and text color follow its selected flag. Taps, updateSelection and
 * onAttachedToWindow all write the isLeft field and then set both selected flags; SavedState
 * carries isLeft across instance-state save and restore.
 */
package com.allalix.yxdnaui

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Parcel
import android.os.Parcelable
import android.support.annotation.AttrRes
import android.support.annotation.ColorRes
import android.support.annotation.StyleRes
import android.support.annotation.StyleableRes
import android.support.v4.content.res.ResourcesCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import app.dialog.listeners.PendingIndexBuffer
import app.dialog.listeners.R

import app.ui.widget.shape.dsl.RefreshHelper.addStateColor
import app.ui.widget.shape.dsl.RefreshHelper.addStateDrawable
import app.ui.widget.shape.dsl.RefreshHelper.cornerRadius
import app.ui.widget.shape.dsl.RefreshHelper.gradientDrawable

class YxSwitchButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Null means no side has been chosen yet; onAttachedToWindow then falls back to the left side.
     */
    private var isLeft: Boolean? = null//默认是左边,如果是true 就是左边 如果是false就是右边

    /**
     * These colors, texts and shapes are read only during init to build the drawables and text
     * colors, so assigning them afterwards changes nothing on screen.
     */
    var selectedColor = resolveColor(R.color.r25)
    var defaultColor = resolveColor(R.color.c01)
    var transparentColor = resolveColor(R.color.transparent)
    var selectedTextColor = resolveColor(R.color.c01)
    var defaultTextColor = resolveColor(R.color.r25)

    var leftText: String = ""
    var rightText: String = ""

    /**
     * Assigned only in init, which Kotlin accepts because every path through init sets it before
     * use.
     */
    var bgshap: Drawable
    //    自定义背景,如果不设置 使用该默认背景
    var leftselectedshap: Drawable
    var rightelSectedshap: Drawable
    var leftDefaultshap: Drawable
    var rightDefaultshap: Drawable

    /**
     * Called on every tap, including a repeat tap on the side already selected, with true for left
     * and false for right.
     */
    var buttonClickListener: (Boolean) -> Unit = {}

    init {

        // Only the two background colors are read in this first pass; the later pass reads them
        // again with these values as defaults, so the result is the same.
        withStyledAttributes(attrs, R.styleable.YxSwitchButton, defStyleAttr, 0) {
            selectedColor = getColor(R.styleable.YxSwitchButton_asb_bg_selected_color, selectedColor)
            defaultColor = getColor(R.styleable.YxSwitchButton_asb_bg_default_color, defaultColor)
        }

        // These fallback shapes take their colors from the color attributes, which are read
        // before they are built.
        bgshap = gradientDrawable {
            //动态圆角和边框
            cornerRadius(dpToPxFloat(13))

            // Solid border, because the dash width is zero; its width is truncated, so at density
            // 1.5 it is 1px.
            setStroke(dpToPxFloat(1).toInt(), selectedColor, 0f, 0f)
            setColor(defaultColor)
        }

        leftselectedshap = gradientDrawable {
            // Only the outer (left) corners are rounded, so this half sits flush against the right
            // half inside the rounded frame.
            cornerRadius(dpToPxFloat(13), rightTop = 0f, rightBottom = 0f)
            setColor(selectedColor)
        }

        rightelSectedshap = gradientDrawable {
            cornerRadius(dpToPxFloat(13), leftTop = 0f, leftBottom = 0f)
            setColor(selectedColor)
        }

        leftDefaultshap = gradientDrawable {
            cornerRadius(dpToPxFloat(13), rightTop = 0f, rightBottom = 0f)
            // Transparent, so an unselected segment shows bgshap behind it.
            setColor(transparentColor)
        }

        rightDefaultshap = gradientDrawable {
            cornerRadius(dpToPxFloat(13), leftTop = 0f, leftBottom = 0f)
            setColor(transparentColor)
        }

        // Any attribute left unset keeps the value it already has, so the fallback shapes built
        // above survive unless XML supplies a drawable.
        withStyledAttributes(attrs, R.styleable.YxSwitchButton, defStyleAttr, 0) {
            //leftText
            leftText =
                    getString(R.styleable.YxSwitchButton_asb_left_text) ?: leftText

            //rightText
            rightText =
                    getString(R.styleable.YxSwitchButton_asb_right_text) ?: rightText

            //selectedColor 选中颜色
            selectedColor =
                    getColor(R.styleable.YxSwitchButton_asb_bg_selected_color, selectedColor)

            //defaultColor 默认颜色
            defaultColor =
                    getColor(R.styleable.YxSwitchButton_asb_bg_default_color, defaultColor)

            //选中文字颜色 selectedTextColor
            selectedTextColor =
                    getColor(R.styleable.YxSwitchButton_asb_text_selected_color, selectedTextColor)

            //默认文字颜色 defaultTextColor
            defaultTextColor =
                    getColor(R.styleable.YxSwitchButton_asb_text_default_color, defaultTextColor)

            bgshap =
                    getDrawable(R.styleable.YxSwitchButton_asb_bg_shap) ?: bgshap

            leftDefaultshap =
                    getDrawable(R.styleable.YxSwitchButton_asb_left_default_bg_shap)
                            ?: leftDefaultshap
            leftselectedshap =
                    getDrawable(R.styleable.YxSwitchButton_asb_left_selected_bg_shap)
                            ?: leftselectedshap

            rightDefaultshap =
                    getDrawable(R.styleable.YxSwitchButton_asb_right_default_bg_shap)
                            ?: rightDefaultshap

            rightelSectedshap =
                    getDrawable(R.styleable.YxSwitchButton_asb_right_selected_bg_shap)
                            ?: rightelSectedshap
        }

        //绑定布局
        LayoutInflater.from(context).inflate(R.layout.view_yx_switch_button, this, true)
        // Set after the second attribute pass, so a custom asb_bg_shap takes effect.
        background = bgshap
        minimumHeight = dpToPx(25)
        minimumWidth = dpToPx(200)

        //动态绘制的多层次drawable
        fun StateListDrawable.left() {
            // StateListDrawable uses the first entry whose states match, so the selected entry
            // must be added before the fallback.
            addStateDrawable(selected = true) { leftselectedshap }
            addStateDrawable { leftDefaultshap }
        }
        fun StateListDrawable.right() {
            addStateDrawable(selected = true) { rightelSectedshap }
            addStateDrawable { rightDefaultshap }
        }

        //使用刚才的方法创建drawable
        val leftDrawable = StateListDrawable().apply { left() }
        val rightDrawable = StateListDrawable().apply { right() }

        //文字选中状态的变化色
        val colorStateList = colorStateList {
            // ColorStateList also takes the first matching entry, so the selected color goes
            // first.
            addStateColor(selectedTextColor, selected = true)
            addStateColor(defaultTextColor)
        }

        //左右分别设置drawable,文字颜色,点击事件
        findViewById<TextView>(R.id.leftTv).apply {
            background = leftDrawable
            setTextColor(colorStateList)
            text = leftText
            setOnClickListener {
                updateSelection(true)
                // isLeft was set by the line above, so this passes true for the left tap; the `?:
                // true` applies only to null.
                buttonClickListener(isLeft ?: true)
            }
        }
        findViewById<TextView>(R.id.rightTv).apply {
            background = rightDrawable
            setTextColor(colorStateList)
            text = rightText
            setOnClickListener {
                updateSelection(false)
                buttonClickListener(isLeft ?: true)
            }
        }
    }

    // 自定义 ColorStateList 的构建方法
    fun colorStateList(init: PendingIndexBuffer.() -> Unit): ColorStateList {
        // Lets init fill the builder's parallel states and colors lists; entry i of states pairs
        // with entry i of colors.
        val builder = PendingIndexBuffer()
        builder.init()
        // Copies the list into the array-of-int-arrays form the ColorStateList constructor takes.
        val states = arrayOfNulls<IntArray>(builder.states.size)
        builder.states.forEachIndexed { index, state ->
            states[index] = state
        }
        return ColorStateList(states, builder.colors.toIntArray())
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // The state must be the SavedState produced by onSaveInstanceState, or the cast throws.
        val customState = state as SavedState
        super.onRestoreInstanceState(customState.superState)
        // 恢复状态
        isLeft = customState.left
    }

    fun withStyledAttributes(
            attrs: AttributeSet?,
            @StyleableRes styleable: IntArray,
            @AttrRes defStyleAttr: Int = 0,
            @StyleRes defStyleRes: Int = 0,
            block: TypedArray.() -> Unit
    ) {
        // The TypedArray is recycled in finally, so it is released even if the block throws.
        val typedArray = context.theme.obtainStyledAttributes(attrs, styleable, defStyleAttr, defStyleRes)
        try {
            block.invoke(typedArray)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * @param    动态修改屏幕的默认选中 默认是左边
     */
    fun updateSelection(isLeft: Boolean) {
        // 更新数据
        this.isLeft = isLeft

        // 更新状态
        findViewById<TextView>(R.id.leftTv).isSelected = isLeft
        // The two flags are always opposite, which drives both state lists.
        findViewById<TextView>(R.id.rightTv).isSelected = !isLeft
    }

    //========================实用工具类=================================
    fun resolveColor(@ColorRes resId: Int): Int {
        return ResourcesCompat.getColor(resources, resId, context.theme)
    }

    fun dpToPx(dp: Int): Int {
        // Truncates toward zero: 25dp at density 2.75 gives 68.75, so 68px.
        return (dp * resources.displayMetrics.density).toInt()
    }

    fun dpToPxFloat(dp: Int): Float {
        // Keeps the fraction: 13dp at density 3 gives 39f, used for corner radii.
        return (dp * resources.displayMetrics.density)
    }

    /**
     * Changes only the shown text; leftText keeps its old value.
     */
    fun setLeftPartText(content: String) {
        findViewById<TextView>(R.id.leftTv).run {
            text = content
        }
    }

    fun setRightPartText(content: String) {
        findViewById<TextView>(R.id.rightTv).run {
            text = content
        }
    }

    /**
     * Throws if isLeft is still null, that is, before the first attach or tap, or after
     * setLeft(null).
     */
    val currentIsLeft: Boolean
        get() = isLeft!!

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reapplies the stored side each time the view attaches, defaulting to left.
        updateSelection(isLeft ?: true)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val parcelable = super.onSaveInstanceState()

        // When the superclass saves nothing, nothing is saved here either, and isLeft is lost.
        return if (parcelable != null) {
            val savedState = SavedState(parcelable)
            savedState.left = isLeft
            savedState
        } else {
            null
        }
    }

    /**
     * Stores the side without touching the TextViews; it shows on the next attach or
     * updateSelection call.
     */
    fun setLeft(left: Boolean?) {
        this.isLeft = left
    }

    class SavedState : BaseSavedState {

        var left: Boolean? = null

        constructor(state: Parcelable) : super(state)

        constructor(parcelIn: Parcel) : super(parcelIn) {
            // Reads in the same order writeToParcel writes: superclass state first, then the
            // nullable Boolean, which comes back as null if null was written.
            left = parcelIn.readValue(SavedState::class.java.classLoader) as? Boolean
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // writeValue tags the value's type, so a null isLeft round-trips as null.
            out.writeValue(left)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

}
