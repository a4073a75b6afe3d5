/*
 * Shows a full-screen grade picker in which each of the twelve grade TextViews sends a fixed
 * numeric grade code to onSelected and then closes the popup, while taps on the surrounding area
 * or the quit view only close it. The init block sets up every click handler, fills gradeViews,
 * and then highlights the button that findGradeView picks for the current session id from
 * RecyclerPoolHolder. highlightGrade only restyles views held in gradeViews, so the initial
 * highlight has to run after the list is filled.
 */
package com.dravotec.huixue.lesson.chooselessons

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.course.DrawableIds
import app.course.LayoutRes2
import app.course.ViewIds
import app.lesson.home.RecyclerPoolHolder
import app.replay.ui.toast.CommonUtils

/**
 * onSelected receives the code of the tapped button: 11–16 for primary1–6, 21–23 for middle1–3,
 * and 31, 36 and 37 for high1–3.
 */
class HomeSelectGradlePop(context: Context, val onSelected: (Int) -> Unit) : PopupWindow(context) {

    /**
     * The twelve grade buttons in display order; if highlightGrade is given a view that is not in
     * this list, every button gets the unselected style.
     */
    val gradeViews = arrayListOf<TextView>()

    init {
        val view = LayoutInflater.from(context).inflate(LayoutRes2.view_choosegradle, null)
        contentView = view

        // The popup fills the screen, so outV can receive taps around the panel.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT

        // The transparent background leaves the inflated layout's own look visible, and the
        // focusable flag lets the popup take key input while it is shown.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        isFocusable = true

        val parentLayout: View = view.findViewById(ViewIds.parentlayout)
        // Each grade button highlights itself and reports its grade code
        parentLayout.findViewById<TextView>(ViewIds.primary1).setOnClickListener {
            // Each click restyles the buttons first, then reports the code, then dismisses, so
            // onSelected runs while the popup is still showing.
            highlightGrade(parentLayout.findViewById(ViewIds.primary1)); onSelected(11); CommonUtils.dismissIfShowing(this)
        }
        parentLayout.findViewById<TextView>(ViewIds.primary2).setOnClickListener {
            highlightGrade(parentLayout.findViewById(ViewIds.primary2)); onSelected(12); CommonUtils.dismissIfShowing(this)
        }
        parentLayout.findViewById<TextView>(ViewIds.primary3).setOnClickListener {
            highlightGrade(parentLayout.findViewById(ViewIds.primary3)); onSelected(13); CommonUtils.dismissIfShowing(this)
        }
        parentLayout.findViewById<TextView>(ViewIds.primary4).setOnClickListener {
            highlightGrade(parentLayout.findViewById(ViewIds.primary4)); onSelected(14); CommonUtils.dismissIfShowing(this)
        }
        parentLayout.findViewById<TextView>(ViewIds.primary5).setOnClickListener {
            highlightGrade(parentLayout.findViewById(ViewIds.primary5)); onSelected(15); CommonUtils.dismissIfShowing(this)
        }
        parentLayout.findViewById<TextView>(ViewIds.primary6).setOnClickListener {
            highlightGrade(parentLayout.findViewById(ViewIds.primary6)); onSelected(16); CommonUtils.dismissIfShowing(this)
        }
        parentLayout.findViewById<TextView>(ViewIds.middle1).setOnClickListener {
            highlightGrade(parentLayout.findViewById(ViewIds.middle1)); onSelected(21); CommonUtils.dismissIfShowing(this)
        }
        parentLayout.findViewById<TextView>(ViewIds.middle2).setOnClickListener {
            highlightGrade(parentLayout.findViewById(ViewIds.middle2)); onSelected(22); CommonUtils.dismissIfShowing(this)
        }
        parentLayout.findViewById<TextView>(ViewIds.middle3).setOnClickListener {
            highlightGrade(parentLayout.findViewById(ViewIds.middle3)); onSelected(23); CommonUtils.dismissIfShowing(this)
        }
        parentLayout.findViewById<TextView>(ViewIds.high1).setOnClickListener {
            highlightGrade(parentLayout.findViewById(ViewIds.high1)); onSelected(31); CommonUtils.dismissIfShowing(this)
        }
        parentLayout.findViewById<TextView>(ViewIds.high2).setOnClickListener {
            // high2 reports 36, and findGradeView maps 36 back to high2, so a change to any code
            // here must also be made in findGradeView.
            highlightGrade(parentLayout.findViewById(ViewIds.high2)); onSelected(36); CommonUtils.dismissIfShowing(this)
        }
        parentLayout.findViewById<TextView>(ViewIds.high3).setOnClickListener {
            highlightGrade(parentLayout.findViewById(ViewIds.high3)); onSelected(37); CommonUtils.dismissIfShowing(this)
        }
        // This list must be complete before the initial highlight at the end of init, because
        // highlightGrade only walks these views.
        gradeViews.add(parentLayout.findViewById<TextView>(ViewIds.primary1))
        gradeViews.add(parentLayout.findViewById<TextView>(ViewIds.primary2))
        gradeViews.add(parentLayout.findViewById<TextView>(ViewIds.primary3))
        gradeViews.add(parentLayout.findViewById<TextView>(ViewIds.primary4))
        gradeViews.add(parentLayout.findViewById<TextView>(ViewIds.primary5))
        gradeViews.add(parentLayout.findViewById<TextView>(ViewIds.primary6))
        gradeViews.add(parentLayout.findViewById<TextView>(ViewIds.middle1))
        gradeViews.add(parentLayout.findViewById<TextView>(ViewIds.middle2))
        gradeViews.add(parentLayout.findViewById<TextView>(ViewIds.middle3))
        gradeViews.add(parentLayout.findViewById<TextView>(ViewIds.high1))
        gradeViews.add(parentLayout.findViewById<TextView>(ViewIds.high2))
        gradeViews.add(parentLayout.findViewById<TextView>(ViewIds.high3))

        val outV: View = view.findViewById(ViewIds.outV)
        // Both the outside area and the quit view dismiss without calling onSelected, so the
        // caller gets no selection.
        CommonUtils.setOnClick(outV) { CommonUtils.dismissIfShowing(this) }
        val iv_quit: View = view.findViewById(ViewIds.iv_quit)
        CommonUtils.setOnClick(iv_quit) { CommonUtils.dismissIfShowing(this) }
        // Swallow clicks on the panel so they don't reach the outside area
        val parentlayout: View = view.findViewById(ViewIds.parentlayout)
        CommonUtils.setOnClick(parentlayout) { }

        // The initial highlight follows the current session id: for example, id 22 selects
        // middle2, while 11 or any unlisted id falls through to primary1.
        highlightGrade(findGradeView(view.findViewById(ViewIds.parentlayout)))
    }

    /**
     * Reverses the click codes by mapping the session id to its button, searched under the given
     * view; 11 has no branch of its own and is covered by else.
     */
    fun findGradeView(view: View): TextView = when (RecyclerPoolHolder.instance.getSessionId()) {
        31   -> view.findViewById<TextView>(ViewIds.high1)
        36   -> view.findViewById<TextView>(ViewIds.high2)
        37   -> view.findViewById<TextView>(ViewIds.high3)
        12   -> view.findViewById<TextView>(ViewIds.primary2)
        13   -> view.findViewById<TextView>(ViewIds.primary3)
        14   -> view.findViewById<TextView>(ViewIds.primary4)
        15   -> view.findViewById<TextView>(ViewIds.primary5)
        16   -> view.findViewById<TextView>(ViewIds.primary6)
        21   -> view.findViewById<TextView>(ViewIds.middle1)
        22   -> view.findViewById<TextView>(ViewIds.middle2)
        23   -> view.findViewById<TextView>(ViewIds.middle3)
        else -> view.findViewById<TextView>(ViewIds.primary1)
    }

    /**
     * Keeps a single selection by reference comparison: the matching view gets the chosen
     * background and a fixed orange-red text, and every other view gets the selector background
     * and colour state list.
     */
    fun highlightGrade(gradeView: TextView) {
        gradeViews.forEach {
            if (it == gradeView) {
                it.setBackgroundResource(DrawableIds.shape_tvbg_choosedgradle)
                it.setTextColor(Color.parseColor("#FF4D2B"))
            } else {
                it.setBackgroundResource(DrawableIds.selector_tvbg_choosegradle)
                it.setTextColor(it.context.resources.getColorStateList(DrawableIds.selector_tvcolor_choosegradle))
            }
        }
    }
}
