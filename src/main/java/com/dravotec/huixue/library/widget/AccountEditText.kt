/*
 * An EditText that shows a clear icon at its right end while it holds text, and empties the field
 * when a press lands in a band near that end. A text watcher adds or removes the icon as the text
 * changes, and onTouchEvent decides on each press whether the gesture clears.
 */
package com.dravotec.huixue.library.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v7.widget.AppCompatEditText
import android.util.AttributeSet
import android.view.MotionEvent
import com.dravotec.huixue.library.utils.ScreenUtils
import app.replay.ui.toast.CommonUtils
import app.ui.resource.ResourceDrawables

class AccountEditText : AppCompatEditText {
    /**
     * Computed only on ACTION_DOWN and kept for the rest of the gesture, so the MOVE and UP events
     * of a clearing press are consumed too.
     */
    private var clearPressed = false
    private val clearIcon: Drawable

    constructor(context: Context) : super(context) {
        // The bounds must be set, 18dp square here, because setCompoundDrawables draws with the
        // drawable's own bounds rather than its intrinsic size.
        clearIcon = CommonUtils.getViewDrawable(this, ResourceDrawables.log_delete_icon).apply {
            setBounds(0, 0, ScreenUtils.dpToPx(context, 18), ScreenUtils.dpToPx(context, 18))
        }
        // Runs on every text change, so clearing the text also removes the icon and typing brings
        // it back.
        CommonUtils.onTextChanged(this) {
            if (it.isNullOrEmpty()) {
                setCompoundDrawables(null, null, null, null)
            } else {
                setCompoundDrawables(null, null, clearIcon, null)
            }
        }
    }

    constructor(context: Context, s: AttributeSet?) : super(context, s) {
        clearIcon = CommonUtils.getViewDrawable(this, ResourceDrawables.log_delete_icon).apply {
            setBounds(0, 0, ScreenUtils.dpToPx(context, 18), ScreenUtils.dpToPx(context, 18))
        }
        CommonUtils.onTextChanged(this) {
            if (it.isNullOrEmpty()) {
                setCompoundDrawables(null, null, null, null)
            } else {
                setCompoundDrawables(null, null, clearIcon, null)
            }
        }
    }

    constructor(context: Context, s: AttributeSet?, i: Int) : super(context, s, i) {
        clearIcon = CommonUtils.getViewDrawable(this, ResourceDrawables.log_delete_icon).apply {
            setBounds(0, 0, ScreenUtils.dpToPx(context, 18), ScreenUtils.dpToPx(context, 18))
        }
        CommonUtils.onTextChanged(this) {
            if (it.isNullOrEmpty()) {
                setCompoundDrawables(null, null, null, null)
            } else {
                setCompoundDrawables(null, null, clearIcon, null)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The hit band is x from width-48dp to width-18dp with y inside the view; e.g. width
        // 1080px at density 3 gives x from 936 to 1026. An empty field never clears.
        if (event.action == MotionEvent.ACTION_DOWN) {
            // A press inside the clear icon area on the right clears the input
            clearPressed = !(text.toString().isEmpty()
                    || event.y < 0 || event.y > height
                    || event.x > width - ScreenUtils.dpToPx(context, 18)
                    || event.x < width - ScreenUtils.dpToPx(context, 48))

            if (clearPressed) {
                CommonUtils.clearText(this)
            }
        }
        // Returning true keeps the base EditText from seeing any event of a clearing gesture.
        return if (clearPressed) {
            true
        } else {
            return super.onTouchEvent(event)
        }
    }

}
