/*
 * Click handler that ignores the clicked view and calls the fragment's docExitFullScreen.
 */
package com.dravotec.cloundclass.fragment

import android.view.View

class DocExitFullScreenClick(private val fragment: LectureFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.docExitFullScreen()
    }
}
