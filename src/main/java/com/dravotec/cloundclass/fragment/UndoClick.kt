/*
 * Click handler that ignores the clicked view and calls the fragment's doUndo.
 */
package com.dravotec.cloundclass.fragment

import android.view.View

class UndoClick(private val fragment: LectureFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.doUndo()
    }
}
