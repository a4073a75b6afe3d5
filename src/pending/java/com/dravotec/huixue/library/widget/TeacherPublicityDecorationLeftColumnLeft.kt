/*
 * Returns halfScreenWidth minus centerSpace2 minus itemWidth; e.g. 540, 27 and 400 give 113.
 */
package com.dravotec.huixue.library.widget

import app.ui.resource.widget.TeacherPublicityItemDecoration
import kotlin.jvm.functions.Function0

class TeacherPublicityDecorationLeftColumnLeft(private val decoration: TeacherPublicityItemDecoration) : Function0<Int> {
    override fun invoke(): Int = decoration.halfScreenWidth.value - decoration.centerSpace2 - decoration.itemWidth.value
}
