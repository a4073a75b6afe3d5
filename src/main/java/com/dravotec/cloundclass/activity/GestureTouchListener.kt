/*
 * Passes each touch to a GestureDetector and reports the touch as unhandled whenever the detector
 * consumed it.
 */
package com.dravotec.cloundclass.activity

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class GestureTouchListener(private val mGestureDetector: GestureDetector) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // If the detector consumed the event, false is returned and the view handles it too;
        // otherwise true stops it.
        return !mGestureDetector.onTouchEvent(event)
    }
}
