/*
 * Click handler that ignores the clicked view and calls the fragment's doExitVideoFullScreen.
 */
package com.dravotec.cloundclass.fragment

import android.view.View

class ExitVideoFullScreenClick(private val fragment: LectureFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.doExitVideoFullScreen()
    }
}
