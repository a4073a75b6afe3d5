/*
 * Moves a LectureFragment forward by one slide animation or one page, driven by a string result.
 * Mode 0 parses the value into animationStepCount. Mode 1 parses the current step and compares the
 * next one against that stored count, so a mode 0 result must arrive first. Non-numeric strings
 * are caught and printed, leaving the fields unchanged, and a null value does nothing.
 */
package com.dravotec.cloundclass.fragment

import android.webkit.ValueCallback

class NextPageCallback<T>(private val mode: Int, private val target: Any) : ValueCallback<T> {

    override fun onReceiveValue(value: T) {

        when (mode) {
            0 -> {
                var str = value as String?
                if (str != null) {
                    try {
                        val f = target as LectureFragment
                        f.animationStepCount = Integer.valueOf(str)
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }

                }
            }
            1 -> {
                var str = value as String?
                if (str != null) {
                    try {
                        val f = target as LectureFragment
                        // Example: with a count of 3, value "1" gives step 2, which is sent for
                        // the current page, while value "2" gives 3 and turns the page.
                        f.animationStep = Integer.valueOf(str)
                        f.animationStep++
                        if (f.animationStep < f.animationStepCount) {
                            f.mCCDocViewManager!!.sendPptAnimation(f.mCurDocInfo!!.docId, f.animationStep, f.currentPage)
                            return
                        } else {
                            if (f.currentPage == f.mCurDocInfo!!.pageTotalNum - 1) {
                                return
                            }

                            f.pageSyncFlag = false
                            val docView = f.mDocView!!
                            val imgUrls = f.mCurDocInfo!!.allImgUrls
                            f.currentPage++
                            // result unused; throws if the page has no image
                            imgUrls[f.currentPage]
                            docView.a(f.currentPage, f.mCurDocInfo!!.docId, f.mCurDocInfo!!.name)
                            f.onPageChanged(f.currentPage)
                            // The new page starts again from its first animation step.
                            f.animationStep = 0
                        }
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }

                }
            }
            else -> throw NullPointerException()
        }
    }
}
