/*
 * Exposes half the screen width in pixels as a no-argument Int function, tied to one decoration's
 * context.
 */
package com.dravotec.huixue.library.widget

import com.dravotec.huixue.library.utils.ScreenUtils
import app.ui.resource.widget.TeacherPublicityItemDecoration
import kotlin.jvm.functions.Function0

/**
 * Integer division rounds down: a 1081px screen gives 540.
 */
class TeacherPublicityDecorationHalfScreenWidth(private val decoration: TeacherPublicityItemDecoration) : Function0<Int> {
    /**
     * The width is fetched again on every call and never cached.
     */
    override fun invoke(): Int = ScreenUtils.getScreenWidth(decoration.context) / 2
}
