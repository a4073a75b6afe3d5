/*
 * Click handler that ignores the clicked view and calls the fragment's docForward.
 */
package com.dravotec.cloundclass.fragment

import android.view.View

class DocForwardClick(private val fragment: LectureFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.docForward()
    }
}
