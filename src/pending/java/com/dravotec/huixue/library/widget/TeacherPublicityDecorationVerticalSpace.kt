/*
 * Provides the 15dp vertical spacing between items in pixels, converted through one decoration's
 * context.
 */
package com.dravotec.huixue.library.widget

import com.dravotec.huixue.library.utils.ScreenUtils
import app.ui.resource.widget.TeacherPublicityItemDecoration
import kotlin.jvm.functions.Function0

/**
 * 15dp in pixels, recomputed on every call.
 */
class TeacherPublicityDecorationVerticalSpace(private val decoration: TeacherPublicityItemDecoration) : Function0<Int> {
    /**
     * At density 2 this gives 30px, and it is recomputed on each call.
     */
    override fun invoke(): Int = ScreenUtils.dpToPx(decoration.context, 15)
}
