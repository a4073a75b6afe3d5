/*
 * Takes a stroke width and sets it as the pen width on the session's document manager. It throws
 * ClassCastException if classSession is not a ClassSessionImpl.
 */
package com.dravotec.saas

import com.allalix.yxclassplatform.ClassSessionImpl

class DrawPaintStrokeListener(private val activity: YxClassRoomActivity) : ((Float) -> Unit) {
        override fun invoke(width: Float) {
            (activity.classSession as ClassSessionImpl).let {
                it.documentImpl.manager.setPenWidth(width)
            }
        }
    }
