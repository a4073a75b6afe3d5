/*
 * Click handler that ignores the clicked view and calls the fragment's toggleOperatingArea.
 */
package com.dravotec.cloundclass.fragment

import android.view.View

class ToggleOperatingAreaClick(private val fragment: LectureFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.toggleOperatingArea()
    }
}
