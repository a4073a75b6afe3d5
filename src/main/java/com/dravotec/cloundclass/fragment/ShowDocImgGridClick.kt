/*
 * Click handler that ignores the clicked view and calls the fragment's showDocImgGrid.
 */
package com.dravotec.cloundclass.fragment

import android.view.View

class ShowDocImgGridClick(private val fragment: LectureFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.showDocImgGrid()
    }
}
