/*
 * Holds the 10dp top spacing as a no-argument Int function, converted to pixels through one
 * decoration's context.
 */
package com.dravotec.huixue.library.widget

import com.dravotec.huixue.library.utils.ScreenUtils
import app.ui.resource.widget.TeacherPublicityItemDecoration
import kotlin.jvm.functions.Function0

/**
 * 10dp in pixels, recomputed on every call.
 */
class TeacherPublicityDecorationTopSpace(private val decoration: TeacherPublicityItemDecoration) : Function0<Int> {
    /**
     * At density 3 this gives 30px.
     */
    override fun invoke(): Int = ScreenUtils.dpToPx(decoration.context, 10)
}
