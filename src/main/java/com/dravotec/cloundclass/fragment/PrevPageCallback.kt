/*
 * Moves a LectureFragment back by one slide animation or one page, driven by a string result. Mode
 * 0 parses the value into animationStepCount, and mode 1 parses the current step and decrements
 * it. Non-numeric strings are caught and printed, leaving the fields unchanged, and a null value
 * does nothing.
 */
package com.dravotec.cloundclass.fragment

import android.webkit.ValueCallback

class PrevPageCallback<T>(private val mode: Int, private val target: Any) : ValueCallback<T> {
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
                        f.animationStep = Integer.valueOf(str)
                        f.animationStep--
                        if (f.animationStep >= 0) {
                            val manager = f.mCCDocViewManager!!
                            val docId = f.mCurDocInfo!!.docId
                            // Any step of 1 or more resets to step 0 on the current page rather
                            // than going one step back: value "2" gives 1, and then step 0 is
                            // sent.
                            f.animationStep = 0
                            manager.sendPptAnimation(docId, 0, f.currentPage)
                            return
                        }
                        // Only value "0" reaches this check, and it leaves animationStep at -1,
                        // which is not reset after the page change below.
                        if (f.currentPage == 0) {
                            return
                        }
                        f.pageSyncFlag = false
                        val docView = f.mDocView!!
                        val imgUrls = f.mCurDocInfo!!.allImgUrls
                        f.currentPage--
                        // result unused; throws if the page has no image
                        imgUrls[f.currentPage]
                        docView.a(f.currentPage, f.mCurDocInfo!!.docId, f.mCurDocInfo!!.name)
                        f.onPageChanged(f.currentPage)
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }

                }
            }
            else -> throw NullPointerException()
        }
    }
}
