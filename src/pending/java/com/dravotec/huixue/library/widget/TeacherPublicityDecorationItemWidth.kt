/*
 * Gives the fixed 125dp item width in pixels, as a function the decoration can call when it needs
 * it.
 */
package com.dravotec.huixue.library.widget

import com.dravotec.huixue.library.utils.ScreenUtils
import app.ui.resource.widget.TeacherPublicityItemDecoration
import kotlin.jvm.functions.Function0

/**
 * 125dp in pixels, so 250px at density 2.
 */
class TeacherPublicityDecorationItemWidth(private val decoration: TeacherPublicityItemDecoration) : Function0<Int> {
    /**
     * The dp conversion runs again on each call, using the decoration's current context.
     */
    override fun invoke(): Int = ScreenUtils.dpToPx(decoration.context, 125)
}
