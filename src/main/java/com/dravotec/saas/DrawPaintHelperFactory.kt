/*
 * Each call builds a new ColorPanel for the activity, wired to listeners that set the pen colour
 * and the pen width.
 */
package com.dravotec.saas

import app.classroom.ColorPanel

class DrawPaintHelperFactory(private val activity: YxClassRoomActivity) : (() -> ColorPanel) {

    override fun invoke(): ColorPanel = ColorPanel(activity, DrawPaintColorListener(activity), DrawPaintStrokeListener(activity))
}
