/*
 * Click handler that ignores the clicked view and calls the fragment's docFullScreen.
 */
package com.dravotec.cloundclass.fragment

import android.view.View

class DocFullScreenClick(private val fragment: LectureFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.docFullScreen()
    }
}
