/*
 * Supplies a spacing of 18dp converted to pixels with the decoration's context, recomputed on
 * every call.
 */
package com.dravotec.huixue.library.widget

import com.dravotec.huixue.library.utils.ScreenUtils
import app.ui.resource.widget.TeacherPublicityItemDecoration
import kotlin.jvm.functions.Function0

class TeacherPublicityDecorationCenterSpace(private val decoration: TeacherPublicityItemDecoration) : Function0<Int> {
    override fun invoke(): Int = ScreenUtils.dpToPx(decoration.context, 18)
}
