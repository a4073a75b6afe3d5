/*
 * Takes a colour Int and sets it as the pen colour on the session's document manager. It throws
 * ClassCastException if classSession is not a ClassSessionImpl.
 */
package com.dravotec.saas

import com.allalix.yxclassplatform.ClassSessionImpl

class DrawPaintColorListener(private val activity: YxClassRoomActivity) : ((Int) -> Unit) {
        override fun invoke(color: Int) {
            (activity.classSession as ClassSessionImpl).let {
                it.documentImpl.manager.setPenColor(color)
            }
        }

    }
