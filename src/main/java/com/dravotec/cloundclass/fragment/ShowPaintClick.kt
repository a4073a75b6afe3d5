/*
 * Click handler that ignores the clicked view and calls the fragment's showPaint.
 */
package com.dravotec.cloundclass.fragment

import android.view.View

class ShowPaintClick(private val fragment: LectureFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.showPaint()
    }
}
