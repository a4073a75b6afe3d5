/*
 * Click handler that ignores the clicked view and calls the fragment's doClear.
 */
package com.dravotec.cloundclass.fragment

import android.view.View

class ClearClick(private val fragment: LectureFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.doClear()
    }
}
