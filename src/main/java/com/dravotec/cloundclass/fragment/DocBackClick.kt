/*
 * Click handler that ignores the clicked view and calls the fragment's docBack.
 */
package com.dravotec.cloundclass.fragment

import android.view.View

class DocBackClick(private val fragment: LectureFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.docBack()
    }
}
