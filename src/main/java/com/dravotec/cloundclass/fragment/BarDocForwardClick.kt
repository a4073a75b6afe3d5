/*
 * Click handler, used as a function object, that ignores the view and calls the fragment's
 * barDocForward.
 */
package com.dravotec.cloundclass.fragment

import android.view.View

class BarDocForwardClick(private val fragment: LectureFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.barDocForward()
    }
}
